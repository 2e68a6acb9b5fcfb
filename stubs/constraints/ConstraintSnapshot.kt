// ConstraintLayout's ConstraintSet under the name the decompiled animations give it (package
// constraints: ConstraintSnapshot), with the two calls they make by other names: cloneFrom is
// clone(layout), setBias the vertical bias of one view.
package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

open class ConstraintSnapshot : ConstraintSet() {
    /** clone(layout): copies the constraints the layout's children have now. */
    fun cloneFrom(layout: ConstraintLayout) {
        clone(layout)
    }

    /** setVerticalBias(viewId, bias) */
    fun setBias(bias: Float, viewId: Int) {
        setVerticalBias(viewId, bias)
    }
}
