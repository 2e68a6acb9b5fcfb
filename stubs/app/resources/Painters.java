// Readable name the decompiled Compose code of app/actions2/ProgressComposableLambda.kt gives to
// compose-ui's PainterResources_androidKt (package app.resources).
package app.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class Painters {
    private Painters() {
    }

    /** painterResource(id) */
    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
