// Stand-in for Compose foundation's BasicTextKt as the minifier left it (y0.Y_2): b is
// BasicText(String, ...) and a BasicText(AnnotatedString, ...), both in their compiled form ($changed and
// $default). The AnnotatedString form lost its autoSize parameter (always left at its default); it is put
// back as a default here. The JVM names ("BasicText-RWo7tUw" ...) cannot be written in Java source. The
// text field helpers merged here: t the loaded EmojiCompat, p the following character break; m is the
// text's link measuring (measureWithTextRangeMeasureConstraints, written in TextRangeMeasure.kt).
package y0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class Y_2 {
    private Y_2() {
    }

    private static final MethodHandle BASIC_TEXT_STRING;
    private static final MethodHandle BASIC_TEXT_ANNOTATED;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            BASIC_TEXT_STRING = lookup.findStatic(BasicTextKt.class, "BasicText-RWo7tUw",
                    MethodType.methodType(void.class, String.class, Modifier.class, TextStyle.class, Function1.class,
                            int.class, boolean.class, int.class, int.class, ColorProducer.class, TextAutoSize.class,
                            Composer.class, int.class, int.class));
            BASIC_TEXT_ANNOTATED = lookup.findStatic(BasicTextKt.class, "BasicText-CL7eQgs",
                    MethodType.methodType(void.class, AnnotatedString.class, Modifier.class, TextStyle.class,
                            Function1.class, int.class, boolean.class, int.class, int.class, Map.class,
                            ColorProducer.class, TextAutoSize.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize) */
    public static void b(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, Composer composer,
            int changed, int defaults) {
        try {
            BASIC_TEXT_STRING.invokeExact(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
                    color, autoSize, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    // $default bit of the autoSize parameter the minifier dropped from the AnnotatedString form.
    private static final int AUTO_SIZE_DEFAULT = 1 << 10;

    /** BasicText(annotated, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color) */
    public static void a(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, ColorProducer color, Composer composer,
            int changed, int changed1, int defaults) {
        try {
            BASIC_TEXT_ANNOTATED.invokeExact(text, modifier, style, onTextLayout, overflow, softWrap, maxLines,
                    minLines, inlineContent, color, (TextAutoSize) null, composer, changed, changed1,
                    defaults | AUTO_SIZE_DEFAULT);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * The links of a text measured at their ranges' sizes, each paired with the offset it is placed
     * at (null when shouldMeasureLinks answers false).
     */
    public static java.util.List m(java.util.List measurables, kotlin.jvm.functions.Function0 shouldMeasureLinks) {
        return TextRangeMeasure.measureWithTextRangeMeasureConstraints(measurables, shouldMeasureLinks);
    }

    /**
     * The loaded EmojiCompat, or null while it isn't configured or loaded (foundation's
     * getEmojiCompatIfLoaded), wrapped for the one member the text field code reads.
     */
    public static LoadedEmojiCompat t() {
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
            return null;
        }
        androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
        return emojiCompat.getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED
                ? new LoadedEmojiCompat(emojiCompat) : null;
    }

    /** A loaded EmojiCompat: b is getEmojiStart(text, offset) (-1 when no emoji covers offset). */
    public static final class LoadedEmojiCompat {
        private final androidx.emoji2.text.EmojiCompat emojiCompat;

        LoadedEmojiCompat(androidx.emoji2.text.EmojiCompat emojiCompat) {
            this.emojiCompat = emojiCompat;
        }

        public int b(CharSequence text, int offset) {
            return emojiCompat.getEmojiStart(text, offset);
        }
    }

    /**
     * The index after the character (grapheme) that starts at or after index in text (foundation's
     * String.findFollowingBreak), -1 when there is none.
     */
    public static int p(int index, String text) {
        java.text.BreakIterator iterator = java.text.BreakIterator.getCharacterInstance();
        iterator.setText(text);
        int following = iterator.following(index);
        return following == java.text.BreakIterator.DONE ? -1 : following;
    }
}
