// Steps the compiler outlined from compiled composables and the minifier merged into one class (N5.a_2):
// c opens the group key, reads the colour resource id (packed, as md.c_2.o reads it) and closes the group
// (a layout node where isNode is set); j is prefix followed by the value's text.
package N5;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private a_2() {
    }

    /** The colour resource id read inside the replace group key. */
    public static long c(Composer composer, int key, int id, Composer colorComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        long color = md.c_2.o(colorComposer, id);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return color;
    }

    /** prefix + value */
    public static String j(Object value, String prefix) {
        return prefix + value;
    }
}
