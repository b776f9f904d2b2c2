/*
 * Lets a BinaryHeap record which heap holds each node and that node's slot.
 */
package app.coroutines.context;

public interface HeapNode {
    BinaryHeap<?> getHolder();

    int getIndex();

    void setHolder(BinaryHeap<?> holder);

    void setIndex(int index);
}
