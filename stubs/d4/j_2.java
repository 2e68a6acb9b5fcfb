// Stand-in for a library function type as the minifier left it (d4.j_2): apply turns an input into a
// result. Plain stand-in: its one implementer (core.bases.CallbackDispatcher) wraps the input in i4.d_2.
package d4;

public interface j_2<F, T> {
    T apply(F input);
}
