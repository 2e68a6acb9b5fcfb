/*
 * Composable body that builds a surface of the stored width and attaches a draw callback made from
 * the picker state, color filter and clip flag, then places the wrapped content inside it. The
 * callback is kept in the composer's remembered slot and is rebuilt only when one of those three
 * inputs changes, so recompositions with equal inputs reuse the same instance. The surface takes
 * its shape from cornerShape and its color from the contentColor of the current
 * LocalComposeColors.
 */
package app.animation3;

import app.actions2.ColoredSurface;
import app.actions2.ComposeColors;
import app.actions2.ContentWrapper;
import app.actions2.LocalComposeColors;
import app.databasetab.MultiActionCallback;
import androidx.compose.runtime.Composer;
import app.state.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import corners.CornerShape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import androidx.compose.ui.Modifier;
import picker.PickerState;
import shapes.ColorFilterValue;

public final class BorderedBoxLambda implements Function2 {
    public final float width;
    public final PickerState pickerState;
    public final ColorFilterValue colorFilter;
    public final boolean clip;
    public final CornerShape cornerShape;
    public final ComposableLambda content;

    public BorderedBoxLambda(float width, PickerState pickerState, ColorFilterValue colorFilter, boolean clip, CornerShape cornerShape, ComposableLambda content) {
        this.width = width;
        this.pickerState = pickerState;
        this.colorFilter = colorFilter;
        this.clip = clip;
        this.cornerShape = cornerShape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // If the changed mask masked with 11 equals 2 and the composer reports it may skip, the
        // whole group is skipped and nothing is emitted again.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier sizedModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.c, this.width);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replace group must be closed (endReplaceGroup) before the modifier chain goes on.
            // The remembered draw block lives inside it.
            composerImpl.startReplaceGroup(-582446910);
            PickerState pickerState = this.pickerState;
            // Each changed call must run on every pass, even after one has returned true, so a
            // bitwise OR is used rather than a short-circuit OR; skipping a call would leave the
            // composer's stored inputs out of step.
            boolean stateChanged = composerImpl.changed(pickerState);
            ColorFilterValue colorFilter = this.colorFilter;
            boolean filterChanged = stateChanged | composerImpl.changed(colorFilter);
            boolean clip = this.clip;
            boolean inputsChanged = filterChanged | composerImpl.changed(clip);
            Object drawBlock = composerImpl.rememberedValue();
            // A new callback is made when any input changed or nothing has been remembered yet, as
            // on the first composition, and it is stored back so later passes find it.
            if (inputsChanged || drawBlock == ComposerEmpty.INSTANCE) {
                drawBlock = new MultiActionCallback(clip, pickerState, colorFilter, 4);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Function1 drawCallback = (Function1) drawBlock;
            composerImpl.endReplaceGroup();
            Modifier drawnModifier = androidx.compose.ui.draw.a_2.c(sizedModifier, drawCallback);
            long contentColor = ((ComposeColors) composerImpl.consume(LocalComposeColors.local)).contentColor;
            ComposableLambda surfaceContent = ComposableLambdaFactory.rememberComposableLambda(587958460, new ContentWrapper(this.content, 15), composerImpl);
            ColoredSurface.Surface(drawnModifier, this.cornerShape, contentColor, 0L, 0.0f, 0.0f, surfaceContent, composerImpl, 12582912, 120);
        }
        return Unit.INSTANCE;
    }
}
