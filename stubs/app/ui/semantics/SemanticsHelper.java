// Stands in for the semantics step that ConstraintLayout-compose's inlined ConstraintLayout code runs on its
// content modifier (Modifier.semantics { designInfoProvider = measurer }): the property setter is internal
// to the library in Kotlin, so this hands on to its public JVM form in ToolingUtilsKt.
package app.ui.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.DesignInfoProvider;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    /** Sets the layout's design-info provider (its measurer) on the semantics receiver. */
    public static void applySemantics(SemanticsPropertyReceiver receiver, DesignInfoProvider target) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, target);
    }
}
