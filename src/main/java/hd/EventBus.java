package hd;

/** Stand-in: org.greenrobot.eventbus.EventBus under the name the code uses. */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    /** getDefault */
    public static EventBus b() {
        return DEFAULT;
    }

    /** post */
    public void g(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** register */
    public void l(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    /** unregister */
    public void n(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
