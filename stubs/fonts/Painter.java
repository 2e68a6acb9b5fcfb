// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Compose UI's font-list
// family (FontFamily(font), androidx.compose.ui.text.font.FontListFontFamily) (package fonts).
package fonts;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamilyKt;

public final class Painter extends FontFamily {
    public Painter(androidx.compose.ui.text.font.FontFamily family) {
        super(family);
    }

    /** FontFamily(fonts): a family of the given fonts. */
    public static Painter of(Font... fonts) {
        return new Painter(FontFamilyKt.FontFamily(fonts));
    }
}
