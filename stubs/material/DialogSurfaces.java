// Readable name the decompiled Compose code gives to Material 3's MaterialThemeKt (package material):
// MaterialTheme(colorScheme, shapes, typography, content) called in compiled form with the composer,
// as the picker dialog wraps its content in the current theme with its own shapes.
package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogSurfaces {
    private DialogSurfaces() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); a null argument with its defaults bit set keeps the current one. */
    @SuppressWarnings("unchecked")
    public static void show(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, defaults);
    }
}
