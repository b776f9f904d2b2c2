/*
 * Abstract holder pairing an array of collection items with a count.
 */
package app.buffer;

import qa.CollectionItem;

public abstract class ItemBuffer<S extends CollectionItem> {
    public S[] items;
    public int count;
}
