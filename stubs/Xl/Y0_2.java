// Plain stand-in for a library type the minifier left as Xl.Y0_2 (the library behind Xl can't be told
// from its one use): the items app.binding.LayoutBinding.addItem puts into a frame (Xl.P1_2) or its
// list. The code calls no member of it.
package Xl;

public interface Y0_2 {
}
