package dimens

import android.view.ViewStructure

/**
 * Writes a node's bounds (left, top, right, bottom in the window) into its autofill view structure,
 * as util.AppUtils' autofill structure hands it to the rectangle lookup: position at (left, top),
 * no scroll, size right - left by bottom - top. [kind] tells apart the blocks the compiled code
 * merged into one class.
 */
class DimensSetter(private val structure: ViewStructure, private val kind: Int) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
