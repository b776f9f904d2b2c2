/*
 * Builds its object once and then returns that same object. resolve creates it lazily under a lock
 * on this, and the overridden create hands back the stored object whenever one exists.
 */
package app.koin.definition;

import androidx.fragment.app.k0_2;

import config.Definition;

import lifecycle.ListRefresher;

import runtime.KotlinIntrinsics;

public final class SingleInstance<T> extends InstanceFactory<T> {
    public T instance;

    public SingleInstance(ListRefresher koin, Definition<T> definition) {
        super(koin, definition);
        KotlinIntrinsics.checkNotNullParameter(koin, "koin");
    }

    @Override // app.koin.definition.InstanceFactory
    public T resolve(k0_2 context) {
        // The null check and the creation happen under one lock, so two threads resolving at once
        // cannot each build an instance.
        synchronized (this) {
            if (this.instance == null) {
                this.instance = (T) create(context);
            }
        }
        T t = this.instance;
        if (t != null) {
            return t;
        }
        // This is reached only when create returned null, because a null result leaves the field
        // empty.
        throw new IllegalStateException("Single instance created couldn't return value".toString());
    }

    @Override // app.koin.definition.InstanceFactory
    public T create(k0_2 context) {
        T t = this.instance;
        // On the first resolve the field is still null, so this falls through to the inherited
        // create; later calls get the stored object back.
        return t != null ? t : (T) super.create(context);
    }
}
