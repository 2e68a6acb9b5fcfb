// lifecycle-viewmodel-compose's SavedStateHandleSaverKt as the decompiled code calls it (package saveable;
// Kotlin source can't name a file facade): the two lambdas of its mutableStateSaver(inner), which the library
// keeps private. a(inner, scope, state) saves a MutableState through inner, c(inner, state) restores one.
// Each hands on to the library's own lambda, reached by reflection.
package saveable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SavedStateHandleSaverKt {
    private SavedStateHandleSaverKt() {
    }

    private static Method lambda(String name, Class<?>... types) {
        try {
            Method method = Class.forName("androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt")
                    .getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SavedStateHandleSaverKt." + name + " is not in this lifecycle-viewmodel-compose", e);
        }
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * mutableStateSaver's save: a new MutableState holding inner's saved form of state's value, with
     * state's policy (state must be a SnapshotMutableState).
     */
    @SuppressWarnings("unchecked")
    public static MutableState<Object> a(Saver<Object, Object> inner, SaverScope scope, MutableState<Object> state) {
        return (MutableState<Object>) call(lambda("mutableStateSaver$lambda$0$0", Saver.class, SaverScope.class,
                MutableState.class), inner, scope, state);
    }

    /**
     * mutableStateSaver's restore: a new MutableState holding inner's restored value of the saved state's
     * value (null stays null), with its policy.
     */
    @SuppressWarnings("unchecked")
    public static MutableState<Object> c(Saver<Object, Object> inner, MutableState<Object> state) {
        return (MutableState<Object>) call(lambda("mutableStateSaver$lambda$0$1", Saver.class, MutableState.class),
                inner, state);
    }
}
