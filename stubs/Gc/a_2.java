// Stand-in for firebase-common's LibraryVersion (package-private in the library) as the minifier left
// it (Gc.a_2): a library's name and version, one part of the user agent.
package Gc;

import java.util.Objects;

public final class a_2 {
    public final String libraryName;
    public final String version;

    public a_2(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        return libraryName.equals(that.libraryName) && version.equals(that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, version);
    }
}
