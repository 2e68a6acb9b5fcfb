/*
 * Copies each frame's animated value onto the owner's icon scale or container tint, with the kind
 * choosing which one. This lets one class serve the X, Y and tint animators.
 */
package app.ui.callbacks2

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout

/** Applies animated scale or background tint values to the owner's views; [kind] selects the property. */
class ScaleAnimationUpdater(val owner: OwnerFragmentState, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animated value must match the kind or the cast throws: a Float for kinds 0, 1, 4 and any
     * other kind, and an Int colour for kinds 2 and 3.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (owner.binding.iconView as ImageView).scaleY = animation.animatedValue as Float
            }
            1 -> {
                (owner.binding.iconView as ImageView).scaleX = animation.animatedValue as Float
            }
            2 -> {
                (owner.binding.containerLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(animation.animatedValue as Int)
            }
            3 -> {
                (owner.binding.containerLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(animation.animatedValue as Int)
            }
            4 -> {
                (owner.binding.iconView as ImageView).scaleX = animation.animatedValue as Float
            }
            else -> {
                (owner.binding.iconView as ImageView).scaleY = animation.animatedValue as Float
            }
        }
    }
}
