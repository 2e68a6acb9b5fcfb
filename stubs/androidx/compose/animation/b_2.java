// Stand-in for Compose animation's AnimatedVisibilityKt as the minifier left it
// (androidx.compose.animation.b_2), in its compiled form (composer, changed flags, default mask): c is
// AnimatedVisibility(visible, ...), b the RowScope and d the ColumnScope AnimatedVisibility, whose scope
// receiver the minifier dropped (it only picks the default enter and exit; the callers' changed flags
// still count it, as the library's do). Which scope b and d are is a reading of their callers (b is
// called inside a Row, d after height spacers in a Column).
package androidx.compose.animation;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class b_2 {
    private b_2() {
    }

    /** RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(RowScopeInstance.INSTANCE, visible, modifier, enter, exit, label,
                content, composer, changed, defaults);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed,
                defaults);
    }

    /** ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, modifier, enter, exit, label,
                content, composer, changed, defaults);
    }
}
