/*
 * Yields the ratio numerator / denominator as a boxed Float, mapping NaN to 0. All three variant
 * branches run the same division, so variant does not change the result.
 */
package app.animation3;

import kotlin.jvm.functions.Function0;

public final class FractionCalculator implements Function0 {
    public final int variant;
    public final float numerator;
    public final float denominator;

    public FractionCalculator(float numerator, float denominator, int variant) {
        this.variant = variant;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final Object invoke() {
        float numerator = this.numerator;
        float denominator = this.denominator;
        switch (this.variant) {
            case 0: {
                // 0/0 gives NaN and returns 0. 5/0 gives positive infinity, which is not NaN and
                // is returned as is. 3/4 returns 0.75.
                float fraction = numerator / denominator;
                if (Float.isNaN(fraction)) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(fraction);
            }
            case 1: {
                float fraction = numerator / denominator;
                if (Float.isNaN(fraction)) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(fraction);
            }
            default: {
                float fraction = numerator / denominator;
                if (Float.isNaN(fraction)) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(fraction);
            }
        }
    }
}
