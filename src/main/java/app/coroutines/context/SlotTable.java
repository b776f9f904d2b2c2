/*
 * Holds a SlotOwner with two parallel arrays, values and TypeTokens, both sized to capacity; count
 * starts at zero, and nothing here changes it.
 */
package app.coroutines.context;

import app.eventloop.TypeToken;
import coroutine.SlotOwner;

public final class SlotTable {
    public final SlotOwner owner;
    public final Object[] values;
    public final TypeToken<Object>[] typeTokens;
    public int count;

    public SlotTable(SlotOwner owner, int capacity) {
        super();
        this.owner = owner;
        this.values = new Object[capacity];
        this.typeTokens = new TypeToken[capacity];
    }
}
