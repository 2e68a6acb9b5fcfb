// Readable name the decompiled Compose code of app/compose/lambda/ComposeSlotLambda.kt gives to an
// outlined piece of compiled layout code (package app.drawing): a spacer as a column's last child, then
// the end of the column's node.
package app.drawing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ColumnFinisher {
    private ColumnFinisher() {
    }

    /** Spacer(modifier.height(height.dp)) in composer, then the end of nodeComposer's group (a node when isNode). */
    public static void finishWithSpacer(Modifier modifier, int height, Composer composer, Composer nodeComposer,
            boolean isNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        runtime.ComposerCallsKt.end(nodeComposer, isNode);
    }
}
