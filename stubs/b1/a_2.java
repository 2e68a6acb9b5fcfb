// Plain stand-in for a class the minifier left as b1.a_2 (the package holds Compose runtime internals;
// which class this one is can't be told from its one use): app.binding.LayoutBinding kind 19 builds it
// with 0 as its first slot. Only the constructor is used; the number is kept.
package b1;

public class a_2 {
    public int a;

    public a_2(int a) {
        this.a = a;
    }
}
