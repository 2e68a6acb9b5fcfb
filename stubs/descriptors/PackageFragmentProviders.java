// Stand-in for kotlin-reflect's PackageFragmentProviderKt (kotlin-reflect is not on the class path):
// collecting the fragments of a package from a provider.
package descriptors;

import java.util.ArrayList;
import java.util.List;

public final class PackageFragmentProviders {
    private PackageFragmentProviders() {
    }

    /** A fresh list of the fragments [provider] has for [packageFqName]. */
    public static List<Object> packageFragments(PackageFragmentProvider provider, String packageFqName) {
        return new ArrayList<>(provider.getPackageFragments(packageFqName));
    }
}
