// Stand-in for the library class the minifier left as i4.d_2: built around one d4.s_2 value, which it
// keeps. Plain stand-in: the library class behind the name can't be told from its one construction.
package i4;

public final class d_2 {
    private final d4.s_2 source;

    public d_2(d4.s_2 source) {
        this.source = source;
    }

    public d4.s_2 getSource() {
        return source;
    }
}
