// Readable name the decompiled Compose code gives to steps R8 outlined from compiled composables
// (package app.compose.helpers): the composite key hash write of Updater.set, the next remembered
// slot of a new replace group, a remembered float state, and spacers followed by a modifier, a
// string resource or the end of the enclosing group.
package app.compose.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The changed branch of Updater.set(hash, setCompositeKeyHash): remembers the hash and applies it. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composeutil.ComposeShortcuts.applyCompoundHash(hash, composer, value, setter);
    }

    /** value's text followed by suffix (12.5 and " g" give "12.5 g"). */
    public static String concat(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }

    /**
     * Ends the open group (a node group when isNode, else a replace group), starts the replace group
     * key and returns its remembered value (Composer.Empty when there is none yet).
     */
    public static Object nextRemembered(Composer composer, boolean isNode, int key) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** mutableFloatStateOf(value), remembered in the current slot. */
    public static MutableFloatState rememberFloatState(float value, Composer composer) {
        MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /** Spacer(modifier.height(height.dp)), then next.fillMaxWidth(fraction). */
    public static Modifier spacerThenFillWidth(Modifier modifier, float height, Composer composer, Modifier next,
            float fraction) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height),
                composer, 0);
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(next, fraction);
    }

    /** Spacer(modifier.height(height.dp)), then stringResource(id). */
    public static String spacerThenString(Modifier modifier, float height, Composer composer, int id,
            Composer stringComposer) {
        return composeutil.ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer);
    }

    /** Spacer(modifier.width(width.dp)), then the end of the open group (a node group when isNode). */
    public static void widthSpacerAndEnd(Modifier modifier, float width, Composer composer, boolean isNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.t(modifier, width),
                composer, 0);
        end(composer, isNode);
    }

    static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
