/*
 * Runs a stored Runnable at most once, on the first dispose; the atomic reference holds the task,
 * and null marks the disposed state.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet ensures that only one of several concurrent callers receives the non-null
            // task.
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
