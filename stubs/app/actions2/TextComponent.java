// Readable name the decompiled Compose code gives to Material 3's Text (package app.actions2), called
// in compiled form with the composer; it hands on to material.MaterialText. sp(value) is value.sp,
// packed (the font size the paywall screens hand to it). Loading is the paywall's loading view, Material 3's
// indeterminate CircularProgressIndicator (material.ProgressIndicators).
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

public final class TextComponent {
    private TextComponent() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style), colors and
     * sizes packed.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        material.MaterialText.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /**
     * The loading view (modifier, colour), in compiled form: Material 3's indeterminate
     * CircularProgressIndicator with its default colour, stroke and track; the one caller leaves both
     * arguments at their defaults.
     */
    public static void Loading(Modifier modifier, Object color, Composer composer, int changed, int defaults) {
        material.ProgressIndicators.circularProgressIndicator(modifier != null ? modifier : Modifier.Companion,
                0L, 0f, 0L, 0, 0f, composer, 0, 0x3e);
    }

    /** value.sp (a packed TextUnit) */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
