// Readable name the decompiled Compose code of util/AppUtils.kt gives to an outlined piece of compiled
// layout code (package layouthelpers): the end of a screen's column and of its restart group.
package layouthelpers;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public final class ColumnHelpers {
    private ColumnHelpers() {
    }

    /**
     * Spacer(modifier.height(height)) as the column's last child, the end of the column's group, then the
     * end of the function's restart group: the scope to hand the restart block to (null when nothing was
     * read that can invalidate it).
     */
    public static ScopeUpdateScope finishColumn(Modifier modifier, float height, Composer composer, boolean isNode) {
        SpacerKt.Spacer(c_2.h(modifier, height), composer, 0);
        runtime.ComposerCallsKt.end(composer, isNode);
        return composer.endRestartGroup();
    }
}
