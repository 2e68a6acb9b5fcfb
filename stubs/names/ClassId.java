// Stand-in for kotlin-reflect's ClassId (kotlin.reflect.jvm.internal.impl.name.ClassId; kotlin-reflect
// is not on the class path): a class named by its package and its name relative to that package.
package names;

import java.util.Objects;

public final class ClassId {
    private final String packageFqName;
    private final String relativeClassName;
    private final boolean local;

    public ClassId(String packageFqName, String relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    /** The id of a JVM class name such as "a/b/C$D" or "a.b.C": package a.b, relative name C.D. */
    public static ClassId fromString(String name) {
        String internal = name.replace('.', '/');
        int slash = internal.lastIndexOf('/');
        String pkg = slash < 0 ? "" : internal.substring(0, slash).replace('/', '.');
        String rel = internal.substring(slash + 1).replace('$', '.');
        return new ClassId(pkg, rel, false);
    }

    /** The package, dot-separated ("" for the root package). */
    public String getPackageFqName() {
        return packageFqName;
    }

    public String getRelativeClassName() {
        return relativeClassName;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isNestedClass() {
        return relativeClassName.indexOf('.') >= 0;
    }

    /** The fully qualified name, package and relative name joined by a dot. */
    public String asSingleFqName() {
        return packageFqName.isEmpty() ? relativeClassName : packageFqName + "." + relativeClassName;
    }

    /** The kotlin-reflect string form: package with slashes, a slash, then the relative name. */
    public String asString() {
        return packageFqName.replace('.', '/') + "/" + relativeClassName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassId)) return false;
        ClassId that = (ClassId) other;
        return local == that.local && packageFqName.equals(that.packageFqName)
                && relativeClassName.equals(that.relativeClassName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageFqName, relativeClassName, local);
    }

    @Override
    public String toString() {
        return local ? "/" + asString() : asString();
    }
}
