/*
 * Abstract pair of a library name and its version string.
 */
package library.version;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {

    public abstract String libraryName();

    public abstract String version();
}
