/*
 * Composes one surface around a list of items when invoked with a Composer and a changed-flags
 * integer. It wraps the given modifier in several layers, remembers a click wrapper keyed on
 * onClick, and puts items and content into a ScreenContentLambda. It then hands all of this, with
 * enabled, color and a new i2.y_2, to P0.i_2.a.
 */
package app.calories;

import app.ui.compose2.ScreenContentLambda;
import app.util.dates.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import wrappers.SystemWindowInsetWrapper;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final long color;
    public final List items;
    public final b1.c_2 content;

    public ComposeContentLambda(androidx.compose.ui.Modifier modifier2, boolean enabled, Function0 onClick, long j, List list, b1.c_2 composableLambda) {
        this.modifier = modifier2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.color = j;
        this.items = list;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body is skipped only when the flags masked with 11 equal 2 and the composer reports
        // skipping. For example, flags 2 give 2 & 11 = 2 and may skip, while flags 3 give 3, so
        // the body runs.
        if ((((Number) obj2).intValue() & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        i2.y_2 shape = new i2.y_2();
        long j = o1.GraphicsNamesKt.getJ(androidx.compose.ui.graphics.Color.Companion);
        androidx.compose.ui.graphics.Shape backgroundShape = o1.I_2.a;
        // Wraps modifier three times, inside out: first a_2.b with j and backgroundShape, then
        // b_2.k with 0, then a_2.b again with the value AppUtils.getThemeColor returns for
        // 2131101396 and the same shape.
        androidx.compose.ui.Modifier surfaceModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(modifier, j, backgroundShape), 0), AppUtils.getThemeColor(composer, 2131101396), backgroundShape);
        androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl2.startReplaceGroup(455729868);
        boolean changed = composerImpl2.changed(onClick);
        Object rememberedValue = composerImpl2.rememberedValue();
        // The click wrapper is rebuilt only when onClick changed or the stored value equals
        // Composer.Empty. Otherwise the remembered one is reused.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SystemWindowInsetWrapper(25, onClick);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composerImpl2.endReplaceGroup();
        // A new ScreenContentLambda is built on every pass that reaches here, and b1.d_2.e
        // receives it together with the composer.
        androidx.compose.runtime.internal.ComposableLambda lambda = b1.d_2.e(1978887119, new ScreenContentLambda(items, content, 10), composerImpl2);
        P0.i_2.a(enabled, function0, surfaceModifier, color, null, shape, null, 0L, 0.0F, 0.0F, lambda, composerImpl2, 196608, 2000);
        return Unit.INSTANCE;
    }
}
