package bottomspace;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import foundation.Spacers;

/**
 * The space the decompiled screens leave under their last button, in compiled form: a gap of the
 * given height (dp) followed by the height of the given insets (the navigation bar), so the content
 * stays above the system bar. The composer is passed twice by the callers; both are the same.
 */
public final class BottomSpacing {
    private BottomSpacing() {
    }

    public static void insetsSpacer(WindowInsets insets, Composer composer, float gap, Modifier modifier,
                                    Composer sameComposer) {
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap));
        Spacers.spacer(composer, WindowInsetsSizeKt.windowInsetsBottomHeight(modifier, insets));
    }
}
