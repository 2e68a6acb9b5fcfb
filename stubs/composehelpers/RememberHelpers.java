// Readable name the decompiled Compose code gives to small compiled sequences it repeats (package
// composehelpers): remembering a float state, closing one replace group and opening the next, and a
// spacer followed by a full-width modifier.
package composehelpers;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.Modifier;

public final class RememberHelpers {
    private RememberHelpers() {
    }

    /** remember { mutableFloatStateOf(value) } for an empty slot: the new state is stored in the slot. */
    public static MutableFloatState rememberFloat(float value, Composer composer) {
        MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /** Ends the open group (endNode() for a node group, else endReplaceGroup()), starts replace group key and reads its slot. */
    public static Object restartReplaceGroup(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Spacer(spacerModifier.height(height)), then modifier.fillMaxWidth(fraction). */
    public static Modifier spacerThenFillWidth(Modifier spacerModifier, float height, Composer composer, Modifier modifier, float fraction) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(spacerModifier, height), composer, 0);
        return androidx.compose.foundation.layout.c_2.f(modifier, fraction);
    }
}
