// Readable name the decompiled Compose code of util/AppUtils.kt gives to outlined pieces of compiled
// layout code (package account): a spacer before a full-width child, a spacer closing a row, and a string
// resource read inside its own replace group. Each hands on to Compose.
package account;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** Spacer(spacerModifier.height(height)), then next.fillMaxWidth(fraction) for the following child. */
    public static Modifier spacerThenFillWidth(Modifier spacerModifier, float height, Composer composer, Modifier next,
            float fraction) {
        SpacerKt.Spacer(c_2.h(spacerModifier, height), composer, 0);
        return c_2.f(next, fraction);
    }

    /** Spacer(modifier.width(width)) as the row's last child, then the end of the row's group. */
    public static void spacerAndEndRow(Modifier modifier, float width, Composer composer, boolean isNode) {
        SpacerKt.Spacer(c_2.t(modifier, width), composer, 0);
        runtime.ComposerCallsKt.end(composer, isNode);
    }

    /** stringResource(id) read inside a replace group keyed by key. */
    public static String stringInGroup(Composer composer, int key, int id, Composer stringComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, stringComposer, 0);
        runtime.ComposerCallsKt.end(composer, isNode);
        return text;
    }
}
