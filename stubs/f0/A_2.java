// Stand-in for androidx.compose.animation.core.EasingKt as the minifier left it (f0.A_2): its four
// easing fields keep the library's declaration order (FastOutSlowIn, LinearOutSlowIn, FastOutLinearIn,
// Linear). Call sites agree: the endless 0..360 rotation uses d, the linear easing.
package f0;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class A_2 {
    private A_2() {
    }

    /** FastOutSlowInEasing */
    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    /** LinearOutSlowInEasing */
    public static final Easing b = EasingKt.getLinearOutSlowInEasing();

    /** FastOutLinearInEasing */
    public static final Easing c = EasingKt.getFastOutLinearInEasing();

    /** LinearEasing */
    public static final Easing d = EasingKt.getLinearEasing();
}
