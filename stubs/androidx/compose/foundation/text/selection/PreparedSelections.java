// Hand-ons to members of Compose foundation's text-field key handling (BaseTextPreparedSelection) that
// the library keeps protected or private, for the decompiled key handler app/priveria/ui/MultiLambda.kt
// (TextFieldKeyInput.process): setSelection is protected, which this class (same package) may call;
// isLtr is private and is called through reflection.
package androidx.compose.foundation.text.selection;

import java.lang.reflect.Method;

public final class PreparedSelections {
    private PreparedSelections() {
    }

    private static Method isLtrMethod;

    /** selection.setSelection(start, end): moves the prepared selection to start..end. */
    public static void setSelection(BaseTextPreparedSelection<?> selection, int start, int end) {
        selection.setSelection(start, end);
    }

    /** selection.isLtr(): whether the text at the selection's end runs left to right. */
    public static boolean isLtr(BaseTextPreparedSelection<?> selection) {
        try {
            Method method = isLtrMethod;
            if (method == null) {
                method = BaseTextPreparedSelection.class.getDeclaredMethod("isLtr");
                method.setAccessible(true);
                isLtrMethod = method;
            }
            return (Boolean) method.invoke(selection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BaseTextPreparedSelection.isLtr is not reachable", e);
        }
    }
}
