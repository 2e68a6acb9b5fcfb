// Readable name the decompiled Compose code gives to foundation's BasicTextKt (package autotext):
// BasicText with an auto-size setting, called in compiled form with the composer. Its JVM name carries
// the value-class mangling, which Java source can't write, so it is called through a method handle.
package autotext;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class AutoSizeTexts {
    private AutoSizeTexts() {
    }

    private static final MethodHandle BASIC_TEXT;

    static {
        try {
            BASIC_TEXT = MethodHandles.publicLookup().findStatic(BasicTextKt.class, "BasicText-RWo7tUw",
                    MethodType.methodType(void.class, String.class, Modifier.class, TextStyle.class, Function1.class,
                            int.class, boolean.class, int.class, int.class, ColorProducer.class, TextAutoSize.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, autoSize) */
    public static void autoSizeText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, Composer composer,
            int changed, int defaults) {
        try {
            BASIC_TEXT.invokeExact(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color,
                    autoSize, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
