// Readable name the decompiled Compose code gives to Compose UI's Alignment.Companion values.
package modifier;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {
    }

    /** Alignment.CenterHorizontally */
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();

    /** Alignment.Start */
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
}
