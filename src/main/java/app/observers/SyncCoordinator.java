/*
 * Holds the four collaborators a sync run needs (executor, event repository, listener and remote
 * source) as final fields set once in the constructor.
 */
package app.observers;

import java.util.concurrent.Executor;

import persistence.EventRepository;
import sync.LockGuard;

public class SyncCoordinator {
    public final Executor executor;
    public final EventRepository repository;
    public final SyncListener listener;
    public final LockGuard remoteSource;

    public SyncCoordinator(Executor executor, EventRepository repository, SyncListener listener, LockGuard remoteSource) {
        this.executor = executor;
        this.repository = repository;
        this.listener = listener;
        this.remoteSource = remoteSource;
    }
}
