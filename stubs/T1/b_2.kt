// Compose UI text's SegmentFinder (internal to the library) under the name the minifier left (T1.b_2):
// the grapheme boundaries around an offset (E and T the next cursor position, F and R the previous one;
// E and F answer -1 where asking again from the answer isn't valid), as the grapheme finder merged into
// app.binding.LayoutBinding answers them.
package T1

interface b_2 {
    fun E(offset: Int): Int

    fun F(offset: Int): Int

    fun R(offset: Int): Int

    fun T(offset: Int): Int
}
