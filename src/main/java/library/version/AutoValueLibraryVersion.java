/*
 * Immutable LibraryVersion holding a name and a version, both required to be non-null. equals
 * accepts any LibraryVersion, not just this class, and compares both strings. hashCode combines
 * the two string hashes so that equal objects hash alike.
 */
package library.version;

public final class AutoValueLibraryVersion extends LibraryVersion {
   public final String libraryName;
   public final String version;

   public AutoValueLibraryVersion(String libraryName, String version) {
      // The name is checked first, so when both arguments are null the message reports
      // libraryName.
      if(libraryName == null) {
         throw new NullPointerException("Null libraryName");
      } else {
         this.libraryName = libraryName;
         if(version == null) {
            throw new NullPointerException("Null version");
         } else {
            this.version = version;
         }
      }
   }

   @Override
   public final String libraryName() {
      return this.libraryName;
   }

   @Override
   public final String version() {
      return this.version;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(o == this) {
         result = true;
      } else if(o instanceof LibraryVersion) {
         LibraryVersion other = (LibraryVersion)o;
         result = this.libraryName.equals(other.libraryName()) && this.version.equals(other.version())?result:false;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Multiplication binds before ^, so this is (1000003 * (nameHash ^ 1000003)) ^ versionHash,
      // with int overflow wrapping silently.
      int hash = 1000003 * (this.libraryName.hashCode() ^ 1000003) ^ this.version.hashCode();
      return hash;
   }

   @Override
   public final String toString() {
      return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
   }
}
