// Readable name the decompiled paywall code gives to foundation-layout's Spacer (package app.layout),
// called in compiled form with the composer; hands on to SpacerKt.spacer.
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacer {
    private Spacer() {
    }

    /** Spacer(modifier) */
    public static void draw(Composer composer, Modifier modifier) {
        SpacerKt.spacer(composer, modifier);
    }
}
