// Stand-in for kotlin-reflect's ModuleDescriptor as the minifier left it (sk.y_2; kotlin-reflect is
// not on the class path): the module whose classes annotations are resolved against, by name.
package sk;

public class y_2 {
    public final String name;

    public y_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
