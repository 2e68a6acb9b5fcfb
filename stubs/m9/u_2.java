// Plain stand-in for a media3 utility the minifier left as m9.u_2 (which of the library's static
// functions l is can't be told from its one call, l(null), in app.binding.LayoutBinding kind 26):
// l hands its argument back.
package m9;

public final class u_2 {
    private u_2() {
    }

    public static Object l(Object value) {
        return value;
    }
}
