// Readable name the decompiled Compose code of util/AppUtils.kt gives to Material 3 members it calls in
// compiled form (package material): HorizontalDivider and CheckboxDefaults.colors. Their JVM names carry
// the value-class mangling, which Java source can't write, so they are called through method handles.
package material;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MaterialComponents {
    private MaterialComponents() {
    }

    private static final MethodHandle DIVIDER;
    private static final MethodHandle CHECKBOX_COLORS;

    static {
        try {
            DIVIDER = MethodHandles.publicLookup().findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
            CHECKBOX_COLORS = MethodHandles.publicLookup().findVirtual(CheckboxDefaults.class, "colors-5tl4gsc",
                    MethodType.methodType(CheckboxColors.class, long.class, long.class, long.class, long.class,
                            long.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** HorizontalDivider(modifier, thickness.dp, color) */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        try {
            DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor, disabledCheckedColor,
     * disabledUncheckedColor, disabledIndeterminateColor)
     */
    public static CheckboxColors toggleColors(long checkedColor, long uncheckedColor, long checkmarkColor,
            long disabledCheckedColor, long disabledUncheckedColor, long disabledIndeterminateColor,
            Composer composer, int changed) {
        try {
            // defaults is always passed as 0 here, so every colour is used as given. With the
            // library's compiled colors, a set bit would make that colour fall back to the theme's
            // default.
            return (CheckboxColors) CHECKBOX_COLORS.invokeExact(CheckboxDefaults.INSTANCE, checkedColor,
                    uncheckedColor, checkmarkColor, disabledCheckedColor, disabledUncheckedColor,
                    disabledIndeterminateColor, composer, changed, 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
