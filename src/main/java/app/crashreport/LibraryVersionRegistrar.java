/*
 * Builds component definitions that publish a LibraryVersionInfo. The version comes either from a
 * fixed name and version known at registration, or from a version computed later from the Context
 * by a VersionProvider.
 */
package app.crashreport;

import android.content.Context;

import components.ComponentDefinition;
import components.ConstantFactory;
import components.DependencySpec;

public class LibraryVersionRegistrar {
    public static ComponentDefinition<?> constantVersionComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version fails here at registration rather than at
        // lookup.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentDefinition<?> contextVersionComponent(String libraryName, VersionProvider<Context> versionProvider) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares the Context dependency that LibraryVersionComponent.create later fetches from
        // the lookup as Context.class.
        builder.addDependency(new DependencySpec(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libraryName, versionProvider);
        return builder.build();
    }

    public interface VersionProvider<T> {
        String provide(T t);
    }
}
