// Stand-in helper for the decompiled name PointerEffect.view (package app.textfield): reads Compose UI's
// InputMethodManagerImpl's private view through the static accessor the Kotlin compiler generated for
// it (access$getView$p), looked up once through method handles since its name holds '$'.
package app.textfield;

import android.view.View;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class InputMethodManagerAccess {
    private static final String MANAGER = "androidx.compose.ui.text.input.InputMethodManagerImpl";
    private static MethodHandle view;

    private InputMethodManagerAccess() {
    }

    /** InputMethodManagerImpl.access$getView$p(manager) */
    public static View view(Object manager) {
        try {
            if (view == null) {
                Class<?> managerClass = Class.forName(MANAGER);
                Method accessor = managerClass.getMethod("access$getView$p", managerClass);
                view = MethodHandles.publicLookup().unreflect(accessor);
            }
            return (View) view.invoke(manager);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("InputMethodManagerImpl.view", e);
        }
    }
}
