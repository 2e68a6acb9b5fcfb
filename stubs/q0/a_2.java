// Compose's InlineClassHelper (q0.a_2 as the minifier left it): a is throwIllegalArgumentException,
// the failure branch of the weight and size checks the compiled layout code inlines.
package q0;

public final class a_2 {
    private a_2() {
    }

    /** throwIllegalArgumentException(message) */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
