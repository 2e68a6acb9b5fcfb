// Stand-in for Compose foundation's SpacerKt as the minifier left it (p0.d_2): d(composer, modifier)
// is Spacer(modifier), with the composer argument moved back to its place; o(modifier) is
// navigationBarsPadding(), the inset padding the bottom sheets and the bottom column take; f(insets,
// composer) is insets.asPaddingValues() (WindowInsetsKt), read through InsetsPadding (a() its bottom,
// c() its top, in dp).
package p0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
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

    /**
     * modifier.imePadding(): keeps a sheet's content above the keyboard (the coach's sheet with its
     * text field; which insets padding the letter is, is a reading of that use).
     */
    public static Modifier p(Modifier modifier) {
        return WindowInsetsPadding_androidKt.imePadding(modifier);
    }

    /** insets.asPaddingValues(): the insets as padding, read in dp. */
    public static InsetsPadding f(WindowInsets insets, Composer composer) {
        return new InsetsPadding(WindowInsetsKt.asPaddingValues(insets, composer, 0));
    }
}
