// Compose foundation's WindowInsetsHolder as the minifier left it where its current() was inlined
// (p0.t0_2): v is the holder's map of views to their insets holders, private in the library, read here
// from the library's own field.
package p0;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class t0_2 {
    private t0_2() {
    }

    /** WindowInsetsHolder's viewMap */
    public static final WeakHashMap<?, ?> v = viewMap();

    private static WeakHashMap<?, ?> viewMap() {
        try {
            Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
