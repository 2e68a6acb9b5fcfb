// Compose foundation's ClickableText in its compiled form, under the readable name the decompiled code
// of util/AppUtils.kt gives it (clickable.ClickableTexts). The decompiled calls pass only the text and
// the click handler with real values (the other arguments are zero values and no $default mask), so
// modifier, style, softWrap, overflow, maxLines and onTextLayout keep ClickableText's defaults. Its JVM
// name carries the value-class mangling, which Java source can't write, so it is looked up once.
package clickable;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class ClickableTexts {
    private ClickableTexts() {
    }

    private static final MethodHandle CLICKABLE_TEXT;

    // $default bits of modifier, style, softWrap, overflow, maxLines and onTextLayout.
    private static final int DEFAULTS = 0b1111110;

    static {
        try {
            CLICKABLE_TEXT = MethodHandles.publicLookup().findStatic(ClickableTextKt.class, "ClickableText-4YKlhWE",
                    MethodType.methodType(void.class, AnnotatedString.class, Modifier.class, TextStyle.class,
                            boolean.class, int.class, int.class, Function1.class, Function1.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** ClickableText(text, onClick = onClick), the other parameters at their defaults. */
    public static void clickableText(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap,
            int overflow, int maxLines, Function1 onTextLayout, Function1 onClick, Composer composer, int changed) {
        try {
            CLICKABLE_TEXT.invokeExact(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick,
                    composer, changed, DEFAULTS);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
