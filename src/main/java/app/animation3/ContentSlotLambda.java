/*
 * Replays a call to AppHelpers.contentSlot with the modifier, shape, alpha, color filter, index,
 * enabled flag and content captured at construction, together with the caller's changed and
 * default masks. The changed argument supplied at invoke time is unboxed and discarded, and the
 * stored mask is used instead.
 */
package app.animation3;

import Q7.AppHelpers;
import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import corners.CornerShape;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import androidx.compose.ui.Modifier;
import shapes.ColorFilterValue;

public final class ContentSlotLambda implements Function2 {
    public final Modifier modifier;
    public final CornerShape cornerShape;
    public final float alpha;
    public final ColorFilterValue colorFilter;
    public final int index;
    public final boolean enabled;
    public final ComposableLambda content;
    /**
     * This is the changed mask recorded when the slot was first called. invoke sets its lowest bit
     * before passing it through ComposeUtils.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through untouched as the last argument of contentSlot.
     */
    public final int defaultFlags;

    public ContentSlotLambda(Modifier modifier, CornerShape cornerShape, float alpha, ColorFilterValue colorFilter, int index, boolean enabled, ComposableLambda content, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.cornerShape = cornerShape;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.index = index;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposableLambda content = this.content;
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CornerShape cornerShape = this.cornerShape;
        ColorFilterValue colorFilter = this.colorFilter;
        boolean enabled = this.enabled;
        int defaultFlags = this.defaultFlags;
        AppHelpers.contentSlot(this.modifier, cornerShape, this.alpha, colorFilter, this.index, enabled, content, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
