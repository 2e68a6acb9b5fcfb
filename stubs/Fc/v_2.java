// Plain stand-in for a library value the minifier left as Fc.v_2: a mapping hands back what its h()
// gives (the library class behind the name can't be told from its one use).
package Fc;

public interface v_2 {
    Object h();
}
