// Readable name the decompiled Compose code of the week screens gives to two more steps R8 outlined
// from compiled composables (package app.compose.more): a row node's measure policy and locals, and
// a spacer that ends the enclosing group.
package app.compose.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

public final class LayoutSteps {
    private LayoutSteps() {
    }

    /** Spacer(modifier.height(height.dp)), then the end of the open group (a node group when isNode). */
    public static void heightSpacerAndEnd(Modifier modifier, float height, Composer composer, boolean isNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height),
                composer, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * The measure policy and composition locals of the row node just created or reused (as
     * LayoutHelpers.setColumnPolicy); returns setCompositeKeyHash.
     */
    public static Function2 setRowPolicy(Composer composer, MeasurePolicy policy, Composer localsComposer,
            CompositionLocalMap locals) {
        return app.compose.extra.LayoutHelpers.setColumnPolicy(composer, policy, localsComposer, locals);
    }
}
