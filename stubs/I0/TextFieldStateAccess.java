// Stand-in helpers for the minified names in package I0 that reach members Compose foundation keeps
// private: TransformedTextFieldState's textFieldState (through the accessor the Kotlin compiler
// generated for it), its static mapToTransformed(range, mapping, wedgeAffinity), TextFieldCharSequence's
// primary constructor and the private TransformedTextFieldState.TransformedText(text, offsetMapping).
// Each is looked up once by reflection and then called as the library calls it.
package I0;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Each private member is looked up by reflection on first use and then kept in a static field for
 * later calls. Any failure comes out as IllegalStateException, and that includes an exception
 * thrown by the library member itself: Method.invoke and Constructor.newInstance wrap it in
 * InvocationTargetException, which is caught here as a ReflectiveOperationException. A direct call
 * to the library member would throw the original exception instead.
 */
public final class TextFieldStateAccess {
    private static final String STATE = "androidx.compose.foundation.text.input.internal.TransformedTextFieldState";
    private static final String CALCULATOR = "androidx.compose.foundation.text.input.internal.OffsetMappingCalculator";
    private static final String AFFINITY = "androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity";
    private static final String CHARS = "androidx.compose.foundation.text.input.TextFieldCharSequence";
    private static final String RANGE = "androidx.compose.ui.text.TextRange";

    private static Method textFieldState;
    private static Method mapToTransformed;
    private static Constructor<?> charSequence;
    private static Constructor<?> transformedText;

    private TextFieldStateAccess() {
    }

    /** TransformedTextFieldState.textFieldState */
    public static Object textFieldState(Object state) {
        try {
            if (textFieldState == null) {
                Class<?> stateClass = Class.forName(STATE);
                textFieldState = stateClass.getMethod("access$getTextFieldState$p", stateClass);
            }
            return textFieldState.invoke(null, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TransformedTextFieldState.textFieldState", e);
        }
    }

    /** TransformedTextFieldState.mapToTransformed(range, mapping, wedgeAffinity), ranges packed */
    public static long mapToTransformed(long range, Object mapping, Object wedgeAffinity) {
        try {
            if (mapToTransformed == null) {
                Method method = Class.forName(STATE).getDeclaredMethod("mapToTransformed-XGyztTk",
                        long.class, Class.forName(CALCULATOR), Class.forName(AFFINITY));
                method.setAccessible(true);
                mapToTransformed = method;
            }
            return (Long) mapToTransformed.invoke(null, range, mapping, wedgeAffinity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TransformedTextFieldState.mapToTransformed", e);
        }
    }

    /** TextFieldCharSequence(text, selection, composition, highlight, composingAnnotations, outputAnnotations) */
    public static Object newCharSequence(CharSequence text, long selection, Object composition, Object highlight,
                                         Object composingAnnotations, Object outputAnnotations) {
        try {
            if (charSequence == null) {
                Constructor<?> constructor = Class.forName(CHARS).getDeclaredConstructor(CharSequence.class,
                        long.class, Class.forName(RANGE), kotlin.Pair.class, java.util.List.class, java.util.List.class);
                constructor.setAccessible(true);
                charSequence = constructor;
            }
            return charSequence.newInstance(text, selection, composition, highlight, composingAnnotations,
                    outputAnnotations);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TextFieldCharSequence", e);
        }
    }

    /** TransformedTextFieldState.TransformedText(text, offsetMapping) */
    public static Object newTransformedText(Object text, Object offsetMapping) {
        try {
            if (transformedText == null) {
                Constructor<?> constructor = Class.forName(STATE + "$TransformedText")
                        .getDeclaredConstructor(Class.forName(CHARS), Class.forName(CALCULATOR));
                constructor.setAccessible(true);
                transformedText = constructor;
            }
            return transformedText.newInstance(text, offsetMapping);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TransformedTextFieldState.TransformedText", e);
        }
    }
}
