/*
 * A singleton whose methods each forward to EventBus's default instance: post, sticky post, sticky
 * lookup, register and unregister. It holds no state of its own, so every caller of b() reaches
 * the same bus.
 */
package hd;

import org.greenrobot.eventbus.EventBus;

/** Stand-in: org.greenrobot.eventbus.EventBus under the obfuscated name the code uses. */
public final class b_2 {
    private static final b_2 DEFAULT = new b_2();

    private b_2() {
    }

    /** getDefault */
    public static b_2 b() {
        return DEFAULT;
    }

    /** post */
    public void g(Object event) {
        EventBus.getDefault().post(event);
    }

    /** postSticky */
    public void j(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /** getStickyEvent */
    public <T> T c(Class<T> eventType) {
        // Gives the most recent sticky event of exactly that type, or null when none has been
        // posted.
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    /** register */
    public void l(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister */
    public void n(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
