// Readable name the decompiled Compose code gives to foundation-layout's WindowInsetsHolder companion
// (package app.layout): its map of the views whose insets are tracked, read before the insets.
package app.layout;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class WindowInsetsHolder {
    private WindowInsetsHolder() {
    }

    /** WindowInsetsHolder.viewMap: the insets holder of each view (a fresh map if the library hides it). */
    public static final WeakHashMap<?, ?> VIEW_MAP = viewMap();

    private static WeakHashMap<?, ?> viewMap() {
        try {
            Field field = Class.forName("androidx.compose.foundation.layout.WindowInsetsHolder").getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap<?, ?>) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new WeakHashMap<>();
        }
    }
}
