/*
 * Replays a call to AppHelpers.contentSlotWithColor with the modifier, shape, alpha, color filter,
 * index, two flags, color and content captured at construction. The changed mask passed to invoke
 * is unboxed and then not used. The flags passed on come from a fixed constant run through
 * ComposeUtils.updateChangedFlags, not from any field.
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

public final class ContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final CornerShape cornerShape;
    public final float alpha;
    public final ColorFilterValue colorFilter;
    public final int index;
    public final boolean enabled;
    public final boolean startEditing;
    public final long color;
    public final ComposableLambda content;

    /**
     * Arguments are kept exactly as given, and invoke forwards them in this same order.
     */
    public ContentLambda(Modifier.Companion modifier, CornerShape cornerShape, float alpha, ColorFilterValue colorFilter, int index, boolean enabled, boolean startEditing, long color, ComposableLambda content, int endX) {
        this.modifier = modifier;
        this.cornerShape = cornerShape;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.index = index;
        this.enabled = enabled;
        this.startEditing = startEditing;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposableLambda content = this.content;
        // Because this mask is a fixed constant, the forwarded flags never depend on the caller's
        // changed state.
        int updatedFlags = ComposeUtils.updateChangedFlags(115040641);
        CornerShape cornerShape = this.cornerShape;
        ColorFilterValue colorFilter = this.colorFilter;
        boolean startEditing = this.startEditing;
        long color = this.color;
        AppHelpers.contentSlotWithColor(this.modifier, cornerShape, this.alpha, colorFilter, this.index, this.enabled, startEditing, color, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
