// Stand-in for Moshi's JsonUtf8Writer under the name the minifier left (N6.b_2), for the one member the
// app uses: h, its REPLACEMENT_CHARS table (how each ASCII character is written inside a JSON string; null
// where it is written as it is). Moshi keeps it private (a private field of a package-private class), so the
// table is written after the JSON grammar (RFC 8259): control characters as \\u00XX, except the short escapes, and
// the quote and the backslash escaped.
package N6;

public final class b_2 {
    private b_2() {
    }

    /** The JSON escape of each character below 128, or null for one written as it is. */
    public static final String[] h = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            h[i] = String.format("\\u%04x", i);
        }
        h['"'] = "\\\"";
        h['\\'] = "\\\\";
        h['\t'] = "\\t";
        h['\b'] = "\\b";
        h['\n'] = "\\n";
        h['\r'] = "\\r";
        h['\f'] = "\\f";
    }
}
