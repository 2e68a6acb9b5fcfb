// Readable name the decompiled Compose code gives to small compiled helpers it shares (package
// composeutil): the compound-hash write of Updater.set, a string concatenation, and a spacer followed
// by a string resource.
package composeutil;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

public final class ComposeShortcuts {
    private ComposeShortcuts() {
    }

    /** The changed branch of Updater.set(hash, setter): remembers the hash and applies it to the node. */
    @SuppressWarnings("unchecked")
    public static void applyCompoundHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** prefix + value + suffix */
    public static String wrapText(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Spacer(modifier.height(height)), then stringResource(id). */
    public static String spacerThenString(Modifier modifier, float height, Composer composer, int id, Composer stringComposer) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        return StringResources_androidKt.stringResource(id, stringComposer, 0);
    }
}
