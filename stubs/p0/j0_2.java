// Stand-in for foundation-layout's RowScopeInstance as the minifier left it (p0.j0_2): a is
// Modifier.weight(weight, fill = true) inside a Row.
package p0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class j0_2 {
    private j0_2() {
    }

    /** modifier.weight(weight) in a Row (filling its share). */
    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
