/*
 * Writes each frame of a value animation into one text field of the owner view holder, rounded to
 * one decimal with roundToString. The branch number fixed at construction picks the field. Several
 * branches share a field: 0 and 2 write the amount field, 1 and 11 the servings count, 3 and 7 the
 * sal field, and likewise 4/12, 5/13, 6/14, 8/15 and 9/16. Any branch outside 0–16 falls to the
 * zinc field. The animator must run over Float values, since each branch casts animatedValue to
 * Float.
 */
package app.ui.meals

import android.animation.ValueAnimator

import androidx.appcompat.widget.AppCompatEditText

import numbers.roundToString

/**
 * One instance serves one field; register a separate listener per animator so each animated number
 * lands in its own view.
 */
class MacroTextUpdater(val owner: CompareFoodViewHolder, val branch: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Called on every animation frame, so each frame replaces the field's whole text with the
     * current interpolated number.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, branch 4 with an animated value of 123.456f writes the rounded text into
        // the calories field; branch 17 or -1 takes the else arm and writes zinc.
        when (branch) {
            // The cast throws ClassCastException if the animator was built with int or object
            // values instead of floats.
            0 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.amountEditTextcfv as AppCompatEditText).setText(
                    roundToString(c, 1).toString()
                )
            }
            // Branches 1 and 11 are interchangeable because both update the selected number of
            // servings.
            1 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            2 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.amountEditTextcfv as AppCompatEditText).setText(
                    roundToString(c, 1).toString()
                )
            }
            3 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.salAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            4 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.caloriesAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            5 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.proteinAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            6 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.carbAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            7 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.salAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            8 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.calciumAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            9 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.ironAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            // The else arm below also writes the zinc field, so branch 10 and any unlisted branch
            // behave the same.
            10 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.zincAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            11 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.etSelectedNumberOfServingscfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            12 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.caloriesAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            13 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.proteinAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            14 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.carbAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            15 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.calciumAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            16 -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.ironAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
            else -> { val c = (animation.animatedValue as Float).toDouble()
                (owner.binding.zincAmountTextviewcfv as AppCompatEditText).setText(roundToString(c, 1))
            }
        }
    }
}
