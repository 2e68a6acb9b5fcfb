/*
 * Animates the serving quantity field of a view holder from float animator frames. When the
 * adapter's showSalt is true, each frame is shown with one decimal; otherwise it is rounded to a
 * whole number. Both branches behave the same.
 */
package app.ui.meals

import android.animation.ValueAnimator

import androidx.appcompat.widget.AppCompatEditText

import numbers.roundToString

import kotlin.math.roundToInt

class ServingValueUpdater(
    val parent: CompareFoodAdapter,
    val owner: CompareFoodViewHolder,
    val branch: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (branch) {
            0 -> { val c = (animation.animatedValue as Float).toDouble()
                // For example, 2.6 shows as the one-decimal text with showSalt on and as "3" with
                // it off. showSalt is read on every frame, so a change takes effect mid-animation.
                val value = if (parent.showSalt) roundToString(c, 1) else c.roundToInt().toString()
                (owner.binding.servingQuantityTextviewcfv as AppCompatEditText).setText(value)
            }
            else -> { val c = (animation.animatedValue as Float).toDouble()
                val value = if (parent.showSalt) roundToString(c, 1) else c.roundToInt().toString()
                (owner.binding.servingQuantityTextviewcfv as AppCompatEditText).setText(value)
            }
        }
    }
}
