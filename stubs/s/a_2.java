// Stand-in for AndroidX's androidx.arch.core.util.Function as the minifier left it (s.a_2): apply_2
// is apply; the library calls apply, which hands on to it.
package s;

public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
    O apply_2(I input);

    @Override
    default O apply(I input) {
        return apply_2(input);
    }
}
