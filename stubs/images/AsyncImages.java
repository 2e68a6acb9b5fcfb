// Readable name the decompiled Compose code gives to Coil's SingletonAsyncImageKt (package images):
// AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, ..., contentScale)
// called in compiled form with the composer. AsyncImage's JVM name carries the value-class mangling
// (FilterQuality), which Java source can't write, so it is called through a method handle.
package images;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SingletonAsyncImageKt;
import kotlin.jvm.functions.Function1;

public final class AsyncImages {
    private AsyncImages() {
    }

    private static final MethodHandle ASYNC_IMAGE;

    static {
        try {
            ASYNC_IMAGE = MethodHandles.publicLookup().findStatic(SingletonAsyncImageKt.class, "AsyncImage-ylYTKUw",
                    MethodType.methodType(void.class, Object.class, String.class, Modifier.class, Painter.class,
                            Painter.class, Painter.class, Function1.class, Function1.class, Function1.class,
                            Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class,
                            Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, onLoading,
     * contentScale): the later parameters (onSuccess, onError, alignment, alpha, colorFilter,
     * filterQuality) keep their defaults, and the changed flags are left to the composer to compare.
     */
    public static void asyncImage(Object model, String contentDescription, Modifier modifier, Painter placeholder,
            Painter error, Painter fallback, Function1 onLoading, ContentScale contentScale, Composer composer,
            int changed, int defaults) {
        // Defaults bit per omitted parameter: onSuccess (7), onError (8), alignment (9), alpha (11),
        // colorFilter (12), filterQuality (13).
        int omitted = (1 << 7) | (1 << 8) | (1 << 9) | (1 << 11) | (1 << 12) | (1 << 13);
        try {
            ASYNC_IMAGE.invokeExact(model, contentDescription, modifier, placeholder, error, fallback, onLoading,
                    (Function1) null, (Function1) null, (Alignment) null, contentScale, 1f, (ColorFilter) null, 0,
                    composer, 0, 0, omitted);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
