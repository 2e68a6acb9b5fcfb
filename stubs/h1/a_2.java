// Stand-in for Compose UI's ComposedModifierKt as the minifier left it (h1.a_2):
// a(modifier, factory) is Modifier.composed; c(composer, modifier) is materializeModifier;
// d(modifier, zIndex) is ZIndexModifierKt's Modifier.zIndex, which the minifier merged into the same class.
package h1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

public final class a_2 {
    private a_2() {
    }

    /** modifier.composed(factory), without inspector info */
    public static Modifier a(Modifier modifier, kotlin.jvm.functions.Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** composer.materializeModifier(modifier) */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** modifier.zIndex(zIndex) */
    public static Modifier d(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
