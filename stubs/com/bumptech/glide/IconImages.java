// Readable name the decompiled Compose code gives to foundation's Image(painter, ...) composable, placed
// by the minifier in Glide's package (com.bumptech.glide); called in compiled form with the composer.
package com.bumptech.glide;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class IconImages {
    private IconImages() {
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); the
     * defaults mask marks the parameters left at their defaults (bit 3 alignment, 4 contentScale,
     * 5 alpha), as in the compiled call.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
