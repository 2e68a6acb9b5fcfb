// Readable name the decompiled Compose code of util/AppUtils.kt gives to Material 3's TextKt (package
// material): the text style local and Text for a string and for an annotated string, called in compiled
// form with the composer, and foundation's BasicText with a style (the paywall screen's texts). The
// annotated Text's JVM name carries the value-class mangling, which Java source can't write, so it is
// called through a method handle; BasicText hands on to autotext.AutoSizeTexts.
package material;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import autotext.AutoSizeTexts;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

public final class Texts {
    private Texts() {
    }

    /** LocalTextStyle */
    public static final ProvidableCompositionLocal<TextStyle> localTextStyle = TextKt.getLocalTextStyle();

    private static final MethodHandle TEXT;
    private static final MethodHandle ANNOTATED_TEXT;

    /** The position in the library's Text of each argument of text(...). */
    private static final int[] TEXT_PARAMS = {0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /** The position in the library's annotated Text of each argument of annotatedText(...). */
    private static final int[] ANNOTATED_PARAMS = {0, 1, 2, 3, 5, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17};

    /**
     * Moves each default bit of the shortened call to the bit of the same argument in the library's
     * call. The changed flags are not carried over: 0 marks every argument as uncertain, so the library
     * compares each one itself.
     */
    private static int remap(int defaults, int[] params) {
        int result = 0;
        for (int i = 0; i < params.length; i++) {
            if ((defaults & (1 << i)) != 0) {
                result |= 1 << params[i];
            }
        }
        return result;
    }

    static {
        try {
            TEXT = MethodHandles.publicLookup().findStatic(TextKt.class, "Text--4IGK_g",
                    MethodType.methodType(void.class, String.class, Modifier.class, long.class, long.class,
                            FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                            TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
                            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
            ANNOTATED_TEXT = MethodHandles.publicLookup().findStatic(TextKt.class, "Text-IbK3jfQ",
                    MethodType.methodType(void.class, AnnotatedString.class, Modifier.class, long.class, long.class,
                            FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
                            TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Map.class,
                            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Foundation's BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
     * color, autoSize) in its compiled form (the decompiled paywall screen, app/paywall/PaywallScreenKt.kt,
     * calls it by this name): changed and defaults are handed on as they are.
     */
    public static void text(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, Composer composer,
            int changed, int defaults) {
        AutoSizeTexts.autoSizeText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color,
                autoSize, composer, changed, defaults);
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style): the compiled call
     * without fontStyle (always the default).
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, (FontStyle) null, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines < 1 ? 1 : minLines,
                    onTextLayout, style, composer, 0, 0, remap(defaults, TEXT_PARAMS) | (1 << 4));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Text(annotatedText, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight,
     * overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style): the compiled call without
     * fontStyle, fontFamily and textAlign (always their defaults), so their bits are added to defaults.
     */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize,
            FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        try {
            ANNOTATED_TEXT.invokeExact(text, modifier, color, fontSize, (FontStyle) null, fontWeight,
                    (FontFamily) null, letterSpacing, textDecoration, (TextAlign) null, lineHeight, overflow, softWrap,
                    maxLines, minLines < 1 ? 1 : minLines, inlineContent == null ? kotlin.collections.MapsKt.emptyMap() : inlineContent,
                    onTextLayout, style, composer, 0, 0,
                    remap(defaults, ANNOTATED_PARAMS) | (1 << 4) | (1 << 6) | (1 << 9));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
