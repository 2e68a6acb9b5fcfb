// Stand-in for a class the minifier merged from two libraries (W1.h_2): Facebook's FragmentWrapper
// (e the support fragment, f the platform fragment; one of them is set) and kotlin-reflect's
// AnnotationDeserializer (built with the module e and the not-found classes f; kotlin-reflect is
// not on the class path). I turns an annotation's metadata into an Annotation (class name and
// argument values) and k0 a constant's metadata into its value.
package W1;

import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 {
    public final Object e;
    public final Object f;

    public h_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }

    /** deserializeAnnotation(proto, nameResolver) */
    public Annotation I(Lk.g_2 proto, Nk.f_2 nameResolver) {
        String className = nameResolver.getQualifiedClassName(proto.id);
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (Lk.g_2.Argument argument : proto.arguments) {
            arguments.put(nameResolver.getString(argument.nameId), k0(null, argument.value, nameResolver));
        }
        return new Annotation(className, arguments);
    }

    /** resolveValue(expectedType, value, nameResolver): the constant as a Java value. */
    public Object k0(hl.w_2 expectedType, Lk.d_2 value, Nk.f_2 nameResolver) {
        switch (value.type) {
            case BYTE:
                return (byte) value.intValue;
            case CHAR:
                return (char) value.intValue;
            case SHORT:
                return (short) value.intValue;
            case INT:
                return (int) value.intValue;
            case LONG:
                return value.intValue;
            case FLOAT:
                return (float) value.doubleValue;
            case DOUBLE:
                return value.doubleValue;
            case BOOLEAN:
                return value.intValue != 0;
            case STRING:
                return nameResolver.getString(value.nameIndex);
            case CLASS:
            case ENUM:
                return nameResolver.getQualifiedClassName(value.nameIndex);
            default:
                throw new IllegalStateException("Unsupported annotation argument type: " + value.type
                        + " (expected " + expectedType + ")");
        }
    }

    /** An annotation read from metadata. */
    public static final class Annotation {
        public final String className;
        public final Map<String, Object> arguments;

        Annotation(String className, Map<String, Object> arguments) {
            this.className = className;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return "@" + className + arguments;
        }
    }
}
