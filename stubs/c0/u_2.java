// Plain stand-in for a class the minifier left as c0.u_2 (the package holds androidx.collection's
// classes; which one this is can't be told from its one use): app.binding.LayoutBinding kind 25 builds
// it with 16 as its second slot. Only the constructor is used; the number is kept.
package c0;

public class u_2 {
    public final int a;

    public u_2(int a) {
        this.a = a;
    }
}
