/*
 * Builds container components that add a LibraryVersion into the set that LibraryVersionComponent
 * reads. One kind has a fixed name and version; the other computes its version from the Context
 * when the container creates it.
 */
package app.version;

import app.billing.PreferenceHandler;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String provideVersion(Context context);
    }

    public static Component<?> libraryVersionComponent(final String libraryName, final String version) {
        // Built eagerly, so a null version throws NullPointerException when this component is
        // declared, not when the container creates it.
        final LibraryVersionValue libraryVersion = new LibraryVersionValue(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.factory(new PreferenceHandler(4, libraryVersion));
        return builder.build();
    }

    public static Component<?> contextualComponent(final String libraryName, final VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declaring Context as required lets LibraryVersionFactory.create fetch it from the
        // container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionFactory(libraryName, versionProvider));
        return builder.build();
    }

}
