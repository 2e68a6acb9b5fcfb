// Stand-in for kotlin-reflect's metadata message ProtoBuf.Annotation as the minifier left it (Lk.g_2;
// kotlin-reflect is not on the class path): the annotation class (an index into the name table)
// and its arguments, each a name index with a value.
package Lk;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Index of the annotation class's name in the NameResolver. */
    public final int id;
    /** The arguments, in declaration order. */
    public final List<Argument> arguments = new ArrayList<>();

    public g_2(int id) {
        this.id = id;
    }

    public static final class Argument {
        /** Index of the parameter name in the NameResolver. */
        public final int nameId;
        public final d_2 value;

        public Argument(int nameId, d_2 value) {
            this.nameId = nameId;
            this.value = value;
        }
    }
}
