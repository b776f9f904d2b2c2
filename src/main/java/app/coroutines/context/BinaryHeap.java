/*
 * Keeps scheduled tasks in an array-backed min-heap ordered by compareTo, with the smallest at
 * index 0 and the children of slot i at 2i+1 and 2i+2. Each node is told its holder on insertion
 * and its slot on insertion and in every swap, so removeAt can take a node out of the middle by
 * index. poll removes the root while holding the heap's lock.
 */
package app.coroutines.context;

import java.util.Arrays;

import app.eventloop.EventLoop;
import kotlin.jvm.internal.Intrinsics;

public class BinaryHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    /**
     * Number of live elements; every slot from _size upward is null.
     */
    private volatile int _size;

    public BinaryHeap() {
        _size = 0;
    }

    public final void add(T node) {
        // Every node must be an EventLoop.ScheduledTask; any other HeapNode fails this cast.
        EventLoop.ScheduledTask task = (EventLoop.ScheduledTask) node;
        task.setHolder(this);
        T[] heap;
        if (this.items == null) {
            // The first add allocates 4 slots; after that a full array doubles, for example from 4
            // to 8 on the fifth add.
            heap = (T[]) new HeapNode[4];
            this.items = heap;
        } else {
            T[] items = this.items;
            heap = items;
            if (this._size >= items.length) {
                Object[] copyOf = Arrays.copyOf(items, this._size * 2);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                heap = (T[]) ((HeapNode[]) copyOf);
                this.items = heap;
            }
        }

        int i = this._size;
        this._size++;
        heap[i] = node;
        task.index = i;
        siftUp(i);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    public final T removeAt(int index) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);
        // The hole is filled by swapping in the last element, which sends the removed node to slot
        // _size. For example, with 5 elements, removeAt(1) swaps slots 1 and 4, restores order
        // around slot 1 and returns the node in slot 4. Removing the last slot needs no swap.
        this._size--;
        sift:
        if (index < this._size) {
            swap(index, this._size);
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
                T t = heap[index];
                Intrinsics.checkNotNull(t);
                T parent = heap[parentIndex];
                Intrinsics.checkNotNull(parent);
                // If the moved element is smaller than its parent, it sifts up; otherwise it may
                // need to sift down.
                if (((Comparable) t).compareTo(parent) < 0) {
                    swap(index, parentIndex);
                    siftUp(parentIndex);
                    // an element that moved up needs no sift-down
                    break sift;
                }
            }

            while (true) {
                int leftIndex = index * 2 + 1;
                if (leftIndex < this._size) {
                    T[] heap1 = this.items;
                    Intrinsics.checkNotNull(heap1);
                    int rightIndex = leftIndex + 1;
                    if (rightIndex < this._size) {
                        T t = heap1[rightIndex];
                        Intrinsics.checkNotNull(t);
                        T left = heap1[leftIndex];
                        Intrinsics.checkNotNull(left);
                        // The smaller child is chosen; on a tie, the left child wins.
                        if (((Comparable) t).compareTo(left) < 0) {
                            leftIndex = rightIndex;
                        }
                    }

                    T t = heap1[index];
                    Intrinsics.checkNotNull(t);
                    T child = heap1[leftIndex];
                    Intrinsics.checkNotNull(child);
                    if (((Comparable) t).compareTo(child) > 0) {
                        swap(index, leftIndex);
                        index = leftIndex;
                        continue;
                    }
                }
                break;
            }
        }

        T result = heap[this._size];
        Intrinsics.checkNotNull(result);
        // The removed node is detached: it gets no holder and index -1.
        result.setHolder(null);
        result.setIndex(-1);
        heap[this._size] = null;
        return result;
    }

    public final T poll() {
        synchronized (this) {
            if (this._size > 0) {
                return removeAt(0);
            }
            T result = null;
            return result;
        }
    }

    public final T peek() {
        T[] heap = this.items;
        // Returns null when the heap is empty, because removal nulls the vacated slot, so slot 0
        // is null only when no element remains.
        return heap == null ? null : heap[0];
    }

    public final void siftUp(int i) {
        int parentIndex;
        for (int cur = i; cur > 0; cur = parentIndex) {
            T[] heap = this.items;
            Intrinsics.checkNotNull(heap);
            parentIndex = (cur - 1) / 2;
            T t = heap[parentIndex];
            Intrinsics.checkNotNull(t);
            T child = heap[cur];
            Intrinsics.checkNotNull(child);
            // An equal parent stops the climb, so a node never moves above an equal key.
            if (((Comparable) t).compareTo(child) <= 0) {
                return;
            }

            swap(cur, parentIndex);
        }

    }

    public final void swap(int i, int j) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);
        T t1 = heap[j];
        Intrinsics.checkNotNull(t1);
        T t2 = heap[i];
        Intrinsics.checkNotNull(t2);
        heap[i] = t1;
        heap[j] = t2;
        t1.setIndex(i);
        t2.setIndex(j);
    }
}
