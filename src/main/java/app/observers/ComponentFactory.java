/*
 * Builds a TransportRuntime from nine injected providers. Each call to get asks every provider for
 * a value, in constructor-parameter order, and passes the results straight into the
 * TransportRuntime constructor. Nothing is cached here, so whether two runtimes share a dependency
 * depends only on the providers.
 */
package app.observers;

import android.content.Context;

import backends.BackendRegistry;

import providers.Provider;

import synchronization.SynchronizationGuard;

import time.Clock;

import ui.callbacks.ClientMetricsStore;
import ui.callbacks.EventStore;

import java.util.concurrent.Executor;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * TransportRuntime.
 */
public final class ComponentFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> configProvider;
    public final Provider<EventStore> storageProvider;
    public final Provider<WorkScheduler> dataProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SynchronizationGuard> transportProvider;
    /**
     * The two Clock providers are kept apart and passed on primary first, so swapping the
     * arguments here swaps the clocks the runtime receives.
     */
    public final Provider<Clock> primaryStateProvider;
    public final Provider<Clock> secondaryStateProvider;
    public final Provider<ClientMetricsStore> flagsProvider;

    @Override
    public final Object get() {
        // No argument is null-checked; whatever a provider returns is handed on unchanged, and a
        // new runtime is created on every call.
        return new TransportRuntime(this.contextProvider.get(), this.configProvider.get(), this.storageProvider.get(), this.dataProvider.get(), this.executorProvider.get(), this.transportProvider.get(), this.primaryStateProvider.get(), this.secondaryStateProvider.get(), this.flagsProvider.get());
    }

    public ComponentFactory(Provider<Context> contextProvider, Provider<BackendRegistry> configProvider,
            Provider<EventStore> storageProvider, Provider<WorkScheduler> dataProvider,
            Provider<Executor> executorProvider, Provider<SynchronizationGuard> transportProvider,
            Provider<Clock> primaryStateProvider, Provider<Clock> secondaryStateProvider,
            Provider<ClientMetricsStore> flagsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.dataProvider = dataProvider;
        this.executorProvider = executorProvider;
        this.transportProvider = transportProvider;
        this.primaryStateProvider = primaryStateProvider;
        this.secondaryStateProvider = secondaryStateProvider;
        this.flagsProvider = flagsProvider;
    }
}
