/*
 * A closed int range: contains accepts a non-null value from first to last inclusive, so 1..5
 * holds 5 but not 6 or null.
 */
package ranges;

/**
 * A closed int range, first..last (Kotlin IntRange).
 */
public final class QuantityRange {
    public final int first;
    public final int last;

    public QuantityRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(Integer value) {
        return value != null && value >= first && value <= last;
    }
}
