package app.shop.ui;

/**
 * Wraps any event payload so the `consumed` flag is only set ONCE.
 * If the payload is not yet consumed, `value` is returned to the caller,
 * and `consumed` is set as true so any subsequent calls will return `null`.
 * Otherwise, if the payload is already consumed, it returns `null`.
 */
public class SingleUse<T> {
    public final T value;
    public boolean consumed;

    public SingleUse(T value) {
        this.value = value;
    }

    /**
     * A null payload looks the same as an already consumed one, because both return null.
     */
    public final T take() {
        if (consumed)
            return null;

        consumed = true;
        return value;
    }

    /** The payload once, as take(). */
    public final T consume() {
        return take();
    }

    /** The payload once, as take(). */
    public final T getContent() {
        return take();
    }
}
