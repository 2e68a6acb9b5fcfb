// Readable name the decompiled Compose code of the week screens gives to Coil's AsyncImage (package
// app.image.compose), called in compiled form with the composer; it hands on to images.AsyncImages.
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public final class AsyncImages {
    private AsyncImages() {
    }

    /**
     * AsyncImage(model, contentDescription, modifier, contentScale = contentScale, onLoading = onLoading):
     * no placeholder, error or fallback painters (the request carries them); the flags of the compiled
     * call are left to the composer to compare.
     */
    public static void asyncImage(Object model, String contentDescription, Modifier modifier, ContentScale contentScale,
            Function1 onLoading, Composer composer, int changed, int defaults) {
        images.AsyncImages.asyncImage(model, contentDescription, modifier, null, null, null, onLoading, contentScale,
                composer, 0, 0);
    }
}
