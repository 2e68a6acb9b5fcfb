// Reads a CompositionLocal that its library keeps in a private static field of a public holder object
// (the activity and lifecycle view-model holders), for the locals.* and lifecyclelocals.* names.
package locals;

import java.lang.reflect.Field;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PrivateLocals {
    private PrivateLocals() {
    }

    /** The static field name of holderClass, a ProvidableCompositionLocal. */
    public static ProvidableCompositionLocal read(String holderClass, String name) {
        try {
            Field field = Class.forName(holderClass).getDeclaredField(name);
            field.setAccessible(true);
            return (ProvidableCompositionLocal) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass + "." + name, e);
        }
    }
}
