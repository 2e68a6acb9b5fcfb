/*
 * Does one of two jobs chosen by variant. Variants 0 and 1 take an animation fraction, interpolate
 * between two points packed into the start and end longs, lift the result on an arc and store it
 * as a ChartPoint in the target MutableState. Any other variant passes start, end and target as
 * text to AppUiHelpers.coloredText. The first constructor always sets variant 2, so it only ever
 * yields the text case, while the second takes its variant from the caller.
 */
package app.animation3;

import app.state.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.helpers.ComposeUiHelpers;
import app.ui.helpers2.AppUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import geometry.ChartPoint;

public final class ColorTransitionLambda implements Function2 {
    /**
     * 0 or 1 selects the arc animation, and any other value selects the text call.
     */
    public final int variant;
    public final long start;
    public final long end;
    /**
     * Holds a MutableState in the animation variants and a String in the text variant; invoke
     * casts it to match, so a mismatched pairing throws ClassCastException.
     */
    public final Object target;

    public ColorTransitionLambda(int kind, long start, long end, String text) {
        this.variant = 2;
        this.start = start;
        this.end = end;
        this.target = text;
    }

    public ColorTransitionLambda(long startColor, long endColor, MutableState state, int variant) {
        this.variant = variant;
        this.start = startColor;
        this.end = endColor;
        this.target = state;
    }

    @Override
    public final Object invoke(Object input, Object secondInput) {
        switch (this.variant) {
            case 0: {
                float fraction = (Float) input;
                ((Float) secondInput).floatValue();
                long start = this.start;
                // The high 32 bits of start and end hold the float bits of x, and the low 32 bits
                // hold those of y.
                float startX = Float.intBitsToFloat((int) (start >> 32));
                long end = this.end;
                float x = ComposeUiHelpers.lerp(startX, Float.intBitsToFloat((int) (end >> 32)), fraction);
                int startYBits = (int) (start & 0xffffffffL);
                float startY = Float.intBitsToFloat(startYBits);
                float y = (Float.intBitsToFloat((int) (end & 0xffffffffL)) - Float.intBitsToFloat(startYBits)) * fraction
                        + startY;
                float one = 1;
                // Shift y along a parabola whose offset is largest halfway through
                float arcY = y - (one - (float) Math.pow(2 * fraction - one, 2)) * -120.0F;
                // The low word is masked with 0xffffffff so that a negative y bit pattern does not
                // sign-extend over the x bits in the high word.
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL;
                ((MutableState) this.target).setValue(new ChartPoint(packed));
                return Unit.INSTANCE;
            }
            case 1: {
                // Runs exactly the same steps as variant 0.
                float fraction = (Float) input;
                ((Float) secondInput).floatValue();
                long start = this.start;
                float startX = Float.intBitsToFloat((int) (start >> 32));
                long end = this.end;
                float x = ComposeUiHelpers.lerp(startX, Float.intBitsToFloat((int) (end >> 32)), fraction);
                int startYBits = (int) (start & 0xffffffffL);
                float startY = Float.intBitsToFloat(startYBits);
                float y = (Float.intBitsToFloat((int) (end & 0xffffffffL)) - Float.intBitsToFloat(startYBits)) * fraction
                        + startY;
                float one = 1;
                // Shift y along a parabola whose offset is largest halfway through
                float arcY = y - (one - (float) Math.pow(2 * fraction - one, 2)) * -120.0F;
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL;
                ((MutableState) this.target).setValue(new ChartPoint(packed));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) input;
                ((Integer) secondInput).intValue();
                // The incoming flag argument is ignored, and a fixed value of 1 goes through
                // ComposeUtils.updateChangedFlags instead.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                long end = this.end;
                String text = (String) this.target;
                AppUiHelpers.coloredText(this.start, end, text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
