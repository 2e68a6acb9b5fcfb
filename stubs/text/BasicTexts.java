// Readable name the decompiled import and list screens of app/ui/compose2/ComposeScreenLambda.kt give to
// foundation's BasicText (package text), called in compiled form: it hands on to material.Texts' BasicText
// form, which keeps the defaults mask.
package text;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class BasicTexts {
    private BasicTexts() {
    }

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize) */
    public static void basicText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, Composer composer,
            int changed, int defaults) {
        material.Texts.text(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize,
                composer, changed, defaults);
    }
}
