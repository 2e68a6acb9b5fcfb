// Stand-in for kotlin-reflect's Name (kotlin.reflect.jvm.internal.impl.name.Name; kotlin-reflect is not
// on the class path): the name of a declaration, compared by its text and whether it is special
// ("<init>", "<anonymous>").
package names;

public final class DescriptorName implements Comparable<DescriptorName> {
    private final String name;
    private final boolean special;

    private DescriptorName(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    /** Name.identifier(name) */
    public static DescriptorName identifier(String name) {
        return new DescriptorName(name, false);
    }

    /** Name.special(name): the text must be written in angle brackets. */
    public static DescriptorName special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new DescriptorName(name, true);
    }

    public String asString() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public int compareTo(DescriptorName other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DescriptorName)) return false;
        DescriptorName that = (DescriptorName) other;
        return special == that.special && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
