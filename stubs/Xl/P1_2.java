// Plain stand-in for a library class the minifier left as Xl.P1_2 (the library behind Xl can't be told
// from its one use): one frame of the stack app.binding.LayoutBinding.addItem fills, with its two item
// lists; an item goes to a while a already holds items, else to b. Only these members are used.
package Xl;

import java.util.ArrayList;

public class P1_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public final ArrayList<Object> b = new ArrayList<>();
}
