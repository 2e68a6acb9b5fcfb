// Stand-in for the library value that d4.j_2's implementer wraps in i4.d_2 (d4.s_2); no member of it
// is read. Plain stand-in: the library class behind the name can't be told from that use.
package d4;

public interface s_2 {
}
