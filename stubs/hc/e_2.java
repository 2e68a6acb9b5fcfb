// Plain stand-in for a library class the minifier left as hc.e_2 (which library can't be told from its
// one use): app.binding.LayoutBinding kind 25 builds it with 24 as its first slot. Only the constructor
// is used; the number is kept.
package hc;

public class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }
}
