package app.textfield

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The binding of the water row's card layout (the adapter builds it by hand from the layout's root and its one
 * image button): [panel] the root, [imb] the container's button, also read as [button]. [kind] is the number
 * the adapter builds it with (23); nothing reads it.
 */
class LiveDataHolder(
    @JvmField val imb: ImageButton,
    @JvmField val panel: ConstraintLayout,
    val kind: Int,
) {
    /** The container's button (the click step reads and sets its selection). */
    val button: ImageButton get() = imb
}
