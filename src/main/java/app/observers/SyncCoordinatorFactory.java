/*
 * Builds a SyncCoordinator on demand from four injected providers. Each call to get asks every
 * provider once and wraps the results in a new coordinator, so nothing is cached between calls.
 */
package app.observers;

import java.util.concurrent.Executor;

import inject.InstanceProvider;
import persistence.EventRepository;
import sync.LockGuard;

/**
 * Implements the raw InstanceProvider type, so get returns Object and callers must cast the result
 * to SyncCoordinator.
 */
public final class SyncCoordinatorFactory implements InstanceProvider {

    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<EventRepository> repositoryProvider;
    public final InstanceProvider<SyncListener> listenerProvider;
    public final InstanceProvider<LockGuard> remoteSourceProvider;

    public SyncCoordinatorFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<EventRepository> repositoryProvider, InstanceProvider<SyncListener> listenerProvider, InstanceProvider<LockGuard> remoteSourceProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.listenerProvider = listenerProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public Object get() {
        // The provider results are passed in constructor order: executor, repository, listener,
        // then remote source.
        return new SyncCoordinator(
                executorProvider.get(),
                repositoryProvider.get(),
                listenerProvider.get(),
                remoteSourceProvider.get()
        );
    }
}
