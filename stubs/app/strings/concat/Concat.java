// Readable name the decompiled Compose code of the week screens gives to an outlined string
// concatenation (package app.strings.concat): a value, a separator and a label.
package app.strings.concat;

public final class Concat {
    private Concat() {
    }

    /** value + separator + label, each as its text ("null" for null): 250, " " and "kcal" give "250 kcal". */
    public static String join(Object value, String separator, Object label) {
        return String.valueOf(value) + separator + label;
    }
}
