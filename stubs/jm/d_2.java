// Stand-in for the picker view type of the wheel-picker library as the minifier left it (jm.d_2): a
// picker whose selected item index a listener (jm.b_2) is told about.
package jm;

public interface d_2 {
    int getSelectedIndex();
}
