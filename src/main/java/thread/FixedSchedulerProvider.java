/*
 * Supplies the same Scheduler for every request and ignores the Action passed to provide.
 */
package thread;

import scheduler.Action;
import scheduler.Scheduler;

public final class FixedSchedulerProvider implements Scheduler.Provider {
    public final Scheduler scheduler;

    public FixedSchedulerProvider(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final Scheduler provide(Action action) {
        return scheduler;
    }
}
