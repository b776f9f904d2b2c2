/*
 * Lazily yields seed() and then step() of each prior value until either returns null, and each new
 * iterator restarts from seed.
 */
package sequence

class GeneratorSequence<T : Any>(
    val seed: () -> T?,
    val step: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var state: Int = -2  // -2 = first value pending, -1 = next value pending, 0 = done, 1 = has value
        private var current: T? = null

        private fun advance() {
            // step receives the last emitted value, which is non-null because state reaches 1 only
            // with a value set.
            val nextValue = if (state == -2) seed() else step(current!!)
            current = nextValue
            state = if (current == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) advance()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) advance()
            if (state == 0) throw NoSuchElementException()
            val result = current
            // Marks the value consumed, so the following value is computed only on the next call.
            state = -1  // consumed
            return result!!
        }
    }
}
