package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    // Nothing was updated for this context, so there is nothing to restore.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is SlotTable) {
        // restore in the reverse order of the updates
        for (i in oldState.typeTokens.size - 1 downTo 0) {
            val element = oldState.typeTokens[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    }
    else {
        // The update path saves one element's state directly only when exactly one element exists.
        // The first ThreadContextElement found here is therefore that element.
        val element = context.fold<ThreadContextElement<*>?>(null) { result, next ->
            result ?: (next as? ThreadContextElement<*>)
        }
        // a single element: find it with fold and restore its state
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * Applies the thread context of every [ThreadContextElement] in [context] and returns the
 * previous state, which is later passed to [restoreThreadContext].
 *
 * @param context the context whose elements update the current thread.
 * @param oldState the element count or the single element found by an earlier fold; computed when `null`.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
    // The fold yields 0 when there are no elements, the element itself when there is one, and a
    // count from two up. For three elements it goes 0, e1, 2, 3.
    @Suppress("NAME_SHADOWING") val oldState = oldState ?: context.fold<Any>(0) { count, element ->
        if (element is ThreadContextElement<*>) (count as? Int ?: 1).let { if (it == 0) element else it + 1 } else count
    }
    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> context.fold(SlotTable(context, oldState)) { table, element ->
            if (element is ThreadContextElement<*>) {
                with(element as ThreadContextElement<Any?>) {
                    table.values[table.count] = updateThreadContext(table.owner)
                    table.typeTokens[table.count++] = this
                }
            }
            table
        }
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Compared by identity, so no state value can be mistaken for it.
 */
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
