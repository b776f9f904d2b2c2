/*
 * Sends events through EventBus's default bus. The single instance keeps no state, so every caller
 * shares that one bus.
 */
package events;

import org.greenrobot.eventbus.EventBus;

/** Stand-in: org.greenrobot.eventbus.EventBus under the name the code uses. */
public final class MessageBus {
    private static final MessageBus DEFAULT = new MessageBus();

    private MessageBus() {
    }

    public static MessageBus getDefault() {
        return DEFAULT;
    }

    /**
     * Delivers the event to the subscribers currently registered for its type.
     */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Also keeps the event as the latest of its class, so subscribers registered later still
     * receive it.
     */
    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
