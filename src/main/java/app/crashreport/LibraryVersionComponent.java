/*
 * Factory that builds a LibraryVersion only when the container asks for one. create fetches the
 * Android Context from the dependency container, hands it to the stored VersionProvider, and pairs
 * the returned version with the stored name.
 */
package app.crashreport;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;
import components.ScopedComponentLookup;

public final class LibraryVersionComponent implements InstanceFactory {
    public final String name;
    public final LibraryVersionRegistrar.VersionProvider versionProvider;

    @Override
    public final Object create(ComponentLookup dependencyContainer) {
        String str = this.name;
        LibraryVersionRegistrar.VersionProvider versionProvider = this.versionProvider;
        // The cast requires the container to be a ScopedComponentLookup, or a ClassCastException
        // is thrown; a null version from the provider makes the LibraryVersion constructor throw.
        String version = versionProvider.provide((Context) ((ScopedComponentLookup) dependencyContainer).get(Context.class));
        return new LibraryVersion(str, version);
    }

    public LibraryVersionComponent(String str, LibraryVersionRegistrar.VersionProvider versionProvider) {
        this.name = str;
        this.versionProvider = versionProvider;
    }
}
