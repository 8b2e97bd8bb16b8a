/*
 * Builds a9.d values keyed by LibraryVersion.class, either around a fixed name and version or
 * around a registrar that computes the version later from a Context.
 */
package library.version;

import a9.m_2;

import android.content.Context;

public final class LibraryVersionComponents {

    /**
     * Both strings are checked right here by the AutoValueLibraryVersion constructor, so a null
     * throws NullPointerException before any builder work.
     */
    public static a9.d<?> createLibraryVersion(String libraryName,
                                              String libraryVersion) {
        AutoValueLibraryVersion version = new AutoValueLibraryVersion(libraryName, libraryVersion);
        a9.d.a_2 builder = a9.d.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new a9.b_2(0, version);
        return builder.b();
    }

    /**
     * The version is not known yet. The LibraryVersionRegistrar set as f produces it from a
     * Context when its h method runs, so null checks happen only at that point.
     */
    public static a9.d<?> createVersionComponent(String libraryName,
                                                VersionProvider<Context> provider) {
        a9.d.a_2 builder = a9.d.a(LibraryVersion.class);
        builder.e = 1;
        builder.a(new m_2(1, 0, Context.class));
        builder.f = new LibraryVersionRegistrar(libraryName, provider);
        return builder.b();
    }

    public interface VersionProvider<T> {
        String provideVersion(Context context);
    }
}
