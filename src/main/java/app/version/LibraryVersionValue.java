/*
 * An immutable name-and-version pair that the container collects as a LibraryVersion, with value
 * equality and a readable toString.
 */
package app.version;

public final class LibraryVersionValue extends LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersionValue(String libraryName, String version) {
    this.libraryName = libraryName;
    // A null version fails at construction with "Null version"; libraryName is stored without a
    // check.
    if (version != null) {
      this.version = version;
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

  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Compares through the getters, so any LibraryVersion with the same name and version is equal,
    // not only this class.
    if ((other instanceof LibraryVersion)) {
      LibraryVersion libraryVersion = (LibraryVersion) other;
      if (this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion())) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    // Folds both string hashes with the 1000003 multiplier, which keeps it consistent with equals;
    // int overflow wraps.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  public final String toString() {
    // For name "a" and version "1" this yields LibraryVersion{libraryName=a, version=1}.
    StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
    builder.append(this.libraryName);
    builder.append(", version=");
    builder.append(this.version);
    builder.append("}");
    return builder.toString();
  }
}
