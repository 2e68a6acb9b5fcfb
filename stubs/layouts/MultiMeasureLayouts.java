// Readable name the decompiled constraint layout of app/ui/compose2/ComposeScreenLambda.kt gives to
// Compose UI's MultiMeasureLayout (package layouts), called in compiled form with the composer.
package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiMeasureLayouts {
    private MultiMeasureLayouts() {
    }

    /** MultiMeasureLayout(modifier, content, measurePolicy); content is a composable lambda of no arguments. */
    @SuppressWarnings("unchecked")
    public static void multiMeasureLayout(Modifier modifier, Object content, MeasurePolicy measurePolicy,
            Composer composer, int changed) {
        LayoutKt.MultiMeasureLayout(modifier, (Function2<? super Composer, ? super Integer, Unit>) content,
                measurePolicy, composer, changed, 0);
    }
}
