// Stand-in for firebase-common's GlobalLibraryVersionRegistrar as the minifier left it (Gc.c_2):
// b is its lazily made instance (INSTANCE, private in the library, whose constructor is
// package-private), holding the library versions registered from outside the component system.
package Gc;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static volatile c_2 b;

    private final Set<a_2> infos = new HashSet<>();

    /** The argument is the compiled form's marker; it is not used. */
    public c_2(int unused) {
    }

    public void registerVersion(String libraryName, String version) {
        synchronized (infos) {
            infos.add(new a_2(libraryName, version));
        }
    }

    public Set<a_2> getRegisteredVersions() {
        synchronized (infos) {
            return Collections.unmodifiableSet(new HashSet<>(infos));
        }
    }
}
