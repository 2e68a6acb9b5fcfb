// Stand-in for androidx.compose.animation.core.EasingFunctionsKt as the minifier left it (f0.z_2, the
// class next to EasingKt = f0.A_2). Only field b is used (a 400 ms list scroll); it is taken as the
// second easing the library declares, EaseOut.
package f0;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class z_2 {
    private z_2() {
    }

    /** EaseOut */
    public static final Easing b = EasingFunctionsKt.getEaseOut();
}
