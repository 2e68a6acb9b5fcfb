// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's
// MaterialTheme(colorScheme, shapes, typography, content), called in compiled form with the composer,
// the changed flags and the default mask (bit 0 colorScheme, bit 1 shapes, bit 2 typography: null
// with its bit set = MaterialTheme's default).
package app.actions2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OfferTypeSwitchMap {
    private OfferTypeSwitchMap() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void applyTheme(ColorScheme colorScheme, ThemeColors shapes, Typography typography, Function2 content,
            Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes == null ? null : shapes.shapes, typography, content, composer,
                changed, defaults);
    }
}
