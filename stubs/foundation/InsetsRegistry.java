// Readable name the decompiled Compose code gives to the view map of foundation-layout's
// WindowInsetsHolder (one holder per view), which the compiled code reads as a static.
package foundation;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class InsetsRegistry {
    private InsetsRegistry() {
    }

    /** WindowInsetsHolder.viewMap: the holders by view (private in the library, read through reflection). */
    public static final WeakHashMap VIEW_HOLDERS = viewMap();

    private static WeakHashMap viewMap() {
        try {
            Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
