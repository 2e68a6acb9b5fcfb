// Stand-in for the switch map kotlin-reflect's annotation loader uses for AnnotatedCallableKind as the
// minifier left it (w.t_2): l maps the unboxed kind (1 FUNCTION, 2 PROPERTY, 3 PROPERTY_GETTER,
// 4 PROPERTY_SETTER) to the case of a property proto: 1 the property, 2 its getter, 3 its setter,
// 0 any other kind. c(value, prefix, suffix) is an outlined string concatenation merged into the same class
// (prefix + value + suffix). o(count) is the values() of an enum the minifier unboxed to ints: 1..count.
package w;

public final class t_2 {
    private t_2() {
    }

    public static int l(int callableKind) {
        switch (callableKind) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /** The values of an unboxed enum of [count] entries, as ints 1..count (values() after unboxing). */
    public static int[] o(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** prefix + value + suffix */
    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
