/*
 * Draws composable content chosen by kind. Kinds 0 and 2 draw an animated border around inner
 * content that comes from PlanComposableLambdas, using a colour list that alternates transparent
 * with the padding value. Kind 1 and any other value wrap a kind 0 or a kind 2 instance,
 * respectively, in the app theme with a background. The outer kinds build the inner instance from
 * their own padding and color, so one pair of values reaches both layers. Every branch follows the
 * same skip rule on the Composer's changed flags and returns Unit.
 */
package app.plan.ui;

import Q7.AppHelpers;

import app.theme.ThemeKt;

public final class ComposableContent implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the branch in invoke; 0, 1 and 2 are matched, and every other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Read as a packed colour, not a length: it is boxed as a Color for the border's colour list
     * and passed on unchanged to nested instances.
     */
    public final long padding;
    /**
     * Passed to PlanComposableLambdas.planComposableLambda to build the content shown inside the
     * border.
     */
    public final long color;

    public ComposableContent(int kind, long padding, long color) {
        this.kind = kind;
        this.padding = padding;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                // Skip rule: when the flags masked with 0xb equal 2 and the composer is skipping,
                // the earlier output is kept through skipToGroupEnd. For example, flags 2 give 2
                // and may skip, while flags 3 give 3 and always draw.
                if ((validFlags & 0xb) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Five entries, transparent at both ends and in the middle with the padding
                    // colour in the second and fourth places.
                    o1.Q_2 shape = new o1.Q_2(Qj.p_2.Z(new androidx.compose.ui.graphics.Color[]{o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor()), o1.ColorBoxes.boxColor(this.padding), o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor()), o1.ColorBoxes.boxColor(this.padding), o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor())}));
                    AppHelpers.AnimatedColorBorder(null, x0.f_2.b(4), 2.3f, shape, 2000, true, b1.d_2.e(869039112, PlanComposableLambdas.planComposableLambda(this.color, 2), composer), composer, 1794432, 1);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                if ((validFlags & 0xb) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Builds a fresh kind 0 instance from this instance's values, so the themed
                    // wrapper and the bordered content always share padding and color.
                    ThemeKt.ThemedContentWithBackground(false, composable.ComposableLambdaFactory.composableLambda(369819962, new ComposableContent(0, this.padding, this.color), composer), composer, 48);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                if ((validFlags & 0xb) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Same border as kind 0; only the group key and the second argument to
                    // planComposableLambda (7 rather than 2) differ.
                    o1.Q_2 shape = new o1.Q_2(Qj.p_2.Z(new androidx.compose.ui.graphics.Color[]{o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor()), o1.ColorBoxes.boxColor(this.padding), o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor()), o1.ColorBoxes.boxColor(this.padding), o1.ColorBoxes.boxColor(o1.ColorBoxes.getTransparentColor())}));
                    AppHelpers.AnimatedColorBorder(null, x0.f_2.b(4), 2.3f, shape, 2000, true, b1.d_2.e(1059598487, PlanComposableLambdas.planComposableLambda(this.color, 7), composer), composer, 1794432, 1);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int validFlags = ((Number) obj2).intValue();
                if ((validFlags & 0xb) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // Covers kind 3 and any other value not matched above, wrapping a kind 2
                    // instance in the theme.
                    ThemeKt.ThemedContentWithBackground(false, composable.ComposableLambdaFactory.composableLambda(20243529, new ComposableContent(2, this.padding, this.color), composer), composer, 48);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
