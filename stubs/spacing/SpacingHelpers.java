// Readable name the decompiled Compose code of util/AppUtils.kt gives to an outlined piece of compiled
// layout code (package spacing): a spacer as a column's last child, then the end of the column's group.
package spacing;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacingHelpers {
    private SpacingHelpers() {
    }

    /** Spacer(modifier.height(height)), then the end of the enclosing group. */
    public static void spacerAndEnd(Modifier modifier, float height, Composer composer, boolean isNode) {
        SpacerKt.Spacer(c_2.h(modifier, height), composer, 0);
        runtime.ComposerCallsKt.end(composer, isNode);
    }
}
