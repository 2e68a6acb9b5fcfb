// Stand-in for kotlin-reflect's DeserializedPackageFragment (kotlin-reflect is not on the class path):
// a package fragment read from serialized metadata, which finds the data of its classes.
package deserialization;

import classdata.ClassDataFinder;

public abstract class DeserializedPackageFragment {
    private final String fqName;

    protected DeserializedPackageFragment(String fqName) {
        this.fqName = fqName;
    }

    public String getFqName() {
        return fqName;
    }

    /** Finds the serialized data of the classes of this fragment. */
    public abstract ClassDataFinder getClassDataFinder();
}
