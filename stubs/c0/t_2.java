// Stand-in for androidx.collection's ContainerHelpers as the minifier left it (c0.t_2): a is the
// DELETED marker that a sparse array puts in a removed slot until it compacts itself (see s_2).
package c0;

public final class t_2 {
    private t_2() {
    }

    /** The value of a removed slot of s_2. */
    public static final Object a = new Object();
}
