/*
 * Runs queued tasks on the calling thread and counts how many users hold the loop, so it can
 * decide when to shut down. Tasks go into a power-of-two ring buffer that is created on first use.
 * enqueueTask appends to it and doubles it when full, and processNextTask pops and runs one task.
 * incrementUseCount and decrementUseCount must be called in pairs: unconfined users are counted in
 * the upper 32 bits of activeCount, and all other users in the lower bits.
 */
package app.eventloop

import app.coroutines.context.ArrayQueue

abstract class EventLoop : EventLoopBase() {
    var activeCount: Long = 0
    var isCompleted = false
    var taskQueue: ArrayQueue<Task<*>>? = null

    open fun shutdown() {}

    fun enqueueTask(task: Task<*>) {
        // The mask `size - 1` only wraps correctly for a power-of-two length, and doubling keeps
        // the length a power of two.
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // A full ring buffer doubles in size and is unwrapped so that it starts at index 0.
        if (queue.tail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            // With size 4 and head 2, slots 2..3 go to grown[0..1] and slots 0..1 go to
            // grown[2..3], so head becomes 0 and tail becomes 4.
            elements.copyInto(grown, 0, head)
            val current = queue.elements
            val currentHead = queue.head
            current.copyInto(grown, current.size - currentHead, 0, currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var next: Task<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the buffer's reference to the task before it runs.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            next = element as Task<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    /**
     * Returns 0 when a task ran, so the caller polls again at once; returns Long.MAX_VALUE when
     * the queue is missing or empty.
     */
    open fun processNextEventDelay(): Long =
        if (processNextTask()) 0L else Long.MAX_VALUE

    /**
     * Checks the argument but always returns this same loop, whatever the value.
     */
    final override fun limitParallelism(parallelism: Int): EventLoopBase {
        parallelism.checkParallelism()
        return this
    }

    fun delta(unconfined: Boolean): Long {
        // An unconfined use weighs 4294967296, and any other use weighs 1.
        return if (unconfined) (1L shl 32) else 1L
    }

    fun incrementUseCount(unconfined: Boolean) {
        activeCount += delta(unconfined)
        // Only a non-unconfined use sets isCompleted, so a loop held only by unconfined users does
        // not call shutdown when its count reaches zero.
        if (!unconfined) isCompleted = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        activeCount -= delta(unconfined)
        // For example, one confined increment gives 1 and sets isCompleted; the matching decrement
        // gives 0, which calls shutdown.
        if (activeCount > 0) return
        if (isCompleted) {
            shutdown()
        }
    }

    fun isUnconfinedLoopActive(): Boolean =
        activeCount >= delta(unconfined = true)

    companion object {
        const val NONE = 0
    }
}
