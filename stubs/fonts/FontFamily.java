// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Compose UI's FontFamily
// (package fonts): holds the real androidx.compose.ui.text.font.FontFamily, which ui2.LayoutNode puts
// into the text style.
package fonts;

public class FontFamily {
    /** The real font family. */
    public final androidx.compose.ui.text.font.FontFamily family;

    public FontFamily(androidx.compose.ui.text.font.FontFamily family) {
        this.family = family;
    }
}
