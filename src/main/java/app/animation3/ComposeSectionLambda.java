/*
 * Replays a call to AppUtilsKt.composeSection with the stored coordinates, Color2 value and flag
 * masks, so the section can be composed again from a held lambda. The changed argument given at
 * invoke time is unboxed and ignored.
 */
package app.animation3;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.widgets.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shapes.Color2;

public final class ComposeSectionLambda implements Function2 {
    public final float startX;
    public final float startY;
    public final Color2 modifier;
    public final int changed;
    public final int defaultFlags;

    public ComposeSectionLambda(float startX, float startY, Color2 modifier, int changed, int defaultFlags) {
        this.startX = startX;
        this.startY = startY;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is set on the stored mask before it goes through ComposeUtils.updateChangedFlags,
        // while defaultFlags is passed on unchanged.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        Color2 modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        AppUtilsKt.composeSection(this.startX, this.startY, modifier, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
