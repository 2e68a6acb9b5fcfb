// Stand-in for Compose foundation's SpacerKt as the minifier left it (p0.d_2): d(composer, modifier)
// is Spacer(modifier), with the composer argument moved back to its place; o(modifier) is
// navigationBarsPadding(), the inset padding the bottom sheets and the bottom column take.
package p0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class d_2 {
    private d_2() {
    }

    /** Spacer(modifier) */
    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** modifier.navigationBarsPadding() */
    public static Modifier o(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}
