/*
 * Creates a LibraryVersion on demand. h takes a Context from the container, asks the
 * VersionProvider for a version string, and pairs it with the stored name.
 */
package library.version;

import a9.r_2;

import android.content.Context;

public final class LibraryVersionRegistrar
        implements a9.g_2 {

    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider<Context> versionProvider;

    @Override
    public final Object h(r_2 container) {
        String libraryName = this.libraryName;
        // A null version from the provider makes the AutoValueLibraryVersion constructor throw
        // NullPointerException out of h.
        String libraryVersion = this.versionProvider
                .provideVersion(container.a(Context.class));
        return new AutoValueLibraryVersion(libraryName, libraryVersion);
    }

    public LibraryVersionRegistrar(String libraryName,
                                   LibraryVersionComponents.VersionProvider<Context> versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }
}
