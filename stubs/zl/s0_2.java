// Stand-in for kotlinx.coroutines.flow.StateFlow as the minifier left it (zl.s0_2) for a compiled
// subclass of the shared-flow stand-in h0_2: only its value getter, in the form the subclass writes it.
package zl;

public interface s0_2 {
    Object getValue();
}
