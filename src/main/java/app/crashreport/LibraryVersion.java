/*
 * Immutable value pairing a library name with its version string, exposed through the
 * LibraryVersionInfo getters. The constructor rejects null for either field, so every other method
 * can use both fields without checks. Equality and hashing are derived from the two strings
 * together.
 */
package app.crashreport;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    /**
     * libraryName is checked first, so when both arguments are null the exception names
     * libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override // app.crashreport.LibraryVersionInfo
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.crashreport.LibraryVersionInfo
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LibraryVersionInfo can match, not only this class; the other object's fields are
        // read through its getters.
        if (!(obj instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
        if (!this.libraryName.equals(libraryVersionInfo.getLibraryName()) || !this.version.equals(libraryVersionInfo.getVersion())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplication wraps on int overflow; for example, if both component hashes were 0 the
        // result would be 1000003 * 1000003 wrapped to -721379959.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return androidx.activity.e_2.c(builder, this.version, "}");
    }
}
