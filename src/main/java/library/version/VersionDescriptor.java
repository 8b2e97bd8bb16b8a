/*
 * Describes library versions as space-separated "name/version" tokens. The set given to the
 * constructor is joined once into baseVersion. describe then appends the versions currently held
 * in the VersionRegistry, so entries registered later still appear. Token order follows each set's
 * iteration order.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionDescriptor implements Describable {
    public final String baseVersion;
    public final VersionRegistry libraryVersionRegistry;

    public VersionDescriptor(Set<LibraryVersion> libraryVersions, VersionRegistry libraryVersionRegistry) {
        // Joined once, so later changes to the passed set do not affect baseVersion.
        this.baseVersion = joinVersions(libraryVersions);
        this.libraryVersionRegistry = libraryVersionRegistry;
    }

    /**
     * For {core 1.0, ui 2.1} this yields "core/1.0 ui/2.1". An empty set yields no text.
     */
    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> libraryVersionsIterator = libraryVersions.iterator();

        while (libraryVersionsIterator.hasNext()) {
            LibraryVersion libraryVersion = libraryVersionsIterator.next();
            builder.append(libraryVersion.libraryName())
                    .append('/')
                    .append(libraryVersion.version());
            // The space is added only when another entry follows, so there is never a trailing
            // separator.
            if (libraryVersionsIterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public final String describe() {
        // The registry's set is read under its own lock
        VersionRegistry registry = this.libraryVersionRegistry;
        Set<LibraryVersion> registered;
        synchronized (registry.registeredVersions) {
            registered = Collections.unmodifiableSet(registry.registeredVersions);
        }
        // With no registered entries, baseVersion is returned as is, with no trailing space.
        if (registered.isEmpty()) {
            return this.baseVersion;
        } else {
            // For baseVersion "core/1.0" and a registry holding ads 3, the result is "core/1.0
            // ads/3".
            StringBuilder builder = new StringBuilder().append(this.baseVersion).append(' ');
            VersionRegistry currentRegistry = this.libraryVersionRegistry;
            Set<LibraryVersion> currentRegistered;
            synchronized (currentRegistry.registeredVersions) {
                currentRegistered = Collections.unmodifiableSet(currentRegistry.registeredVersions);
            }

            return builder.append(joinVersions(currentRegistered)).toString();
        }
    }
}
