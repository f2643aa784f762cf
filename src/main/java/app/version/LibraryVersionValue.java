package app.version;

/**
 * Immutable pair of library name and version. Equality and hash use both fields.
 */
public final class LibraryVersionValue extends LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersionValue(String str, String str2) {
    this.libraryName = str;
    // Only the version is checked. A null version fails here with NullPointerException.
    if (str2 != null) {
      this.version = str2;
      return;
    }
    throw new NullPointerException("Null version");
  }

  @Override
  public final String getLibraryName() {
    return this.libraryName;
  }

  @Override
  public final String getVersion() {
    return this.version;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any LibraryVersion and compares through its getters, so it can equal another
    // implementation that holds the same values.
    if ((obj instanceof LibraryVersion)) {
      LibraryVersion libraryVersion = (LibraryVersion) obj;
      if (this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion())) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
    builder.append(this.libraryName);
    builder.append(", version=");
    builder.append(this.version);
    builder.append("}");
    return builder.toString();
  }
}
