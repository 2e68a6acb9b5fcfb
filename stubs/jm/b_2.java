// Stand-in for the wheel-picker library's item-selected listener as the minifier left it (jm.b_2):
// B is told the picker and the index of the item that became selected.
package jm;

public interface b_2 {
    void B(d_2 picker, int index);
}
