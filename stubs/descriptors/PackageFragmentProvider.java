// Stand-in for kotlin-reflect's PackageFragmentProvider (kotlin-reflect is not on the class path):
// the package fragments (parts of one package from one source) it knows for a package name.
package descriptors;

import java.util.List;

public interface PackageFragmentProvider {
    /** The fragments of the package [packageFqName] (dot-separated), empty when none. */
    List<Object> getPackageFragments(String packageFqName);
}
