// Readable name the decompiled Compose code gives to Compose UI's ContentScale values (package
// app.layout.measure).
package app.layout.measure;

import androidx.compose.ui.layout.ContentScale;

public final class ContentScales {
    private ContentScales() {
    }

    /** ContentScale.Crop */
    public static final ContentScale CROP = ContentScale.Companion.getCrop();

    /** ContentScale.Fit */
    public static final ContentScale FIT = ContentScale.Companion.getFit();
}
