/*
 * Singleton action whose invoke always returns null; it passes 0 to BaseTask, and its shared
 * INSTANCE is what SessionStates hands to LocalValues.create.
 */
package session;

import actions.Action;

import tasks.BaseTask;

public final class NullSessionProvider extends BaseTask implements Action {
    public static final NullSessionProvider INSTANCE = new NullSessionProvider();

    public NullSessionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }
}
