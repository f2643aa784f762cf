package app.version;

import app.billing.PreferenceHandler;

import android.content.Context;

import i3.a_2;
import i3.k_2;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String provideVersion(Context context);
    }

    public static a_2<?> libraryVersionComponent(final String str, final String str2) {
        // Built eagerly, so a null version throws when the component is declared, not when it is
        // resolved.
        final LibraryVersionValue libraryVersion = new LibraryVersionValue(str, str2);
        a_2.a_3 builder = a_2.b(LibraryVersion.class);
        builder.e = 1;
        builder.f = new PreferenceHandler(4, libraryVersion);
        return builder.b();
    }

    public static a_2<?> contextualComponent(final String str, final VersionProvider<Context> versionProvider) {
        a_2.a_3 builder = a_2.b(LibraryVersion.class);
        builder.e = 1;
        // Declares Context as a dependency so the container can pass it to the factory.
        builder.a(k_2.b(Context.class));
        builder.f = new LibraryVersionFactory(str, versionProvider);
        return builder.b();
    }

}
