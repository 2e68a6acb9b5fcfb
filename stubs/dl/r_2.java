// Stand-in for kotlin-reflect's NotFoundClasses as the minifier left it (dl.r_2; kotlin-reflect is
// not on the class path): the classes an annotation names that the module could not find, by name.
package dl;

import java.util.LinkedHashSet;
import java.util.Set;

public class r_2 {
    public final Set<String> names = new LinkedHashSet<>();

    /** Records className as not found and returns it. */
    public String getClass(String className) {
        names.add(className);
        return className;
    }
}
