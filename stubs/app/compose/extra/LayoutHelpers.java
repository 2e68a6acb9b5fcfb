// Readable name the decompiled Compose code of the week screens (app/calendar/week) gives to steps R8
// outlined from compiled composables (package app.compose.extra): a layout node's measure policy and
// composition locals, spacers (one as high as the navigation bar) and the end of a composable.
package app.compose.extra;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /**
     * Updater.set(policy, setMeasurePolicy) and Updater.set(locals, setResolvedCompositionLocals) on
     * the column node just created or reused; returns setCompositeKeyHash for the hash write that follows.
     */
    public static Function2 setColumnPolicy(Composer composer, MeasurePolicy policy, Composer localsComposer,
            CompositionLocalMap locals) {
        return setPolicyAndLocals(composer, policy, localsComposer, locals);
    }

    /** The same as setColumnPolicy, for a box node. */
    public static Function2 setBoxPolicy(Composer composer, MeasurePolicy policy, Composer localsComposer,
            CompositionLocalMap locals) {
        return setPolicyAndLocals(composer, policy, localsComposer, locals);
    }

    /**
     * Spacer(modifier.height(navigation bar inset + height.dp)): the navigation bar's bottom inset in
     * the current density, plus the extra space.
     */
    public static void navigationBarsSpacer(WindowInsets insets, Composer composer, float height, Modifier modifier,
            Composer spacerComposer) {
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        float insetDp = insets.getBottom(density) / density.getDensity();
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                androidx.compose.foundation.layout.c_2.h(modifier, insetDp + height), spacerComposer, 0);
    }

    /**
     * Spacer(modifier.height(height.dp)), the end of the open group (a node group when isNode), then
     * the end of the composable's restart group: its scope, or null when nothing was read.
     */
    public static ScopeUpdateScope spacerEndAndRestart(Modifier modifier, int height, Composer composer,
            boolean isNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                androidx.compose.foundation.layout.c_2.h(modifier, (float) height), composer, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return composer.endRestartGroup();
    }

    /** Spacer(modifier.width(width.dp)), then next.fillMaxWidth(fraction). */
    public static Modifier widthSpacerThenFillWidth(Modifier modifier, float width, Composer composer, Modifier next,
            float fraction) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.t(modifier, width),
                composer, 0);
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(next, fraction);
    }

    static Function2 setPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer localsComposer,
            CompositionLocalMap locals) {
        set(composer, policy, app.node.ComposeUiNodes.SET_MEASURE_POLICY);
        set(localsComposer, locals, app.node.ComposeUiNodes.SET_LOCALS);
        return app.node.ComposeUiNodes.SET_KEY_HASH;
    }

    /** Updater.set(value, setter): applied on insert or when the value changed. */
    @SuppressWarnings("unchecked")
    static void set(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
