// Plain stand-in for a library result the minifier left as Ic.i_2: a success continuation only checks
// that its input is one (the library class behind the name can't be told from that use).
package Ic;

public interface i_2 {
}
