// Stand-in for kotlin-reflect's KotlinType as the minifier left it (hl.w_2; kotlin-reflect is not on
// the class path): the type a constant is expected to have, by the qualified name of its class.
package hl;

public class w_2 {
    public final String className;

    public w_2(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        return className;
    }
}
