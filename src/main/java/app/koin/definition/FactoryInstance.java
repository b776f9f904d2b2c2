/*
 * Builds a new object on every resolve by delegating straight to the inherited create, and keeps
 * nothing between calls.
 */
package app.koin.definition;

import androidx.fragment.app.k0_2;

import config.Definition;

import lifecycle.ListRefresher;

import runtime.KotlinIntrinsics;

public final class FactoryInstance<T> extends InstanceFactory<T> {
    public FactoryInstance(ListRefresher koin, Definition<T> definition) {
        super(koin, definition);
        KotlinIntrinsics.checkNotNullParameter(koin, "koin");
    }

    @Override // app.koin.definition.InstanceFactory
    public T resolve(k0_2 context) {
        return create(context);
    }
}
