// Stand-in helper for the minified name I0.d0_2.w: reads Compose foundation's TextFieldCoreModifierNode's
// private textFieldState through the static accessor the Kotlin compiler generated for it
// (access$getTextFieldState$p), looked up once through MethodHandles since its name holds '$'.
package I0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class TextFieldNodeAccess {
    private static final String NODE = "androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode";
    private static MethodHandle textFieldState;

    private TextFieldNodeAccess() {
    }

    /** TextFieldCoreModifierNode.access$getTextFieldState$p(node) */
    public static Object textFieldState(Object node) {
        try {
            if (textFieldState == null) {
                Class<?> nodeClass = Class.forName(NODE);
                Method accessor = nodeClass.getMethod("access$getTextFieldState$p", nodeClass);
                textFieldState = MethodHandles.publicLookup().unreflect(accessor);
            }
            return textFieldState.invoke(node);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("TextFieldCoreModifierNode.textFieldState", e);
        }
    }
}
