package app.mealplan

import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.jvm.internal.Ref.ObjectRef
import numbers.formatDecimal

/**
 * Value animator listener used by [MealCounterHolder] to animate item names
 * and the nutritional summary text.
 */
class CounterAnimatorListener private constructor(
    private val kind: Int,
    private val indexAtualProcesado: Int,
    private val target: Any,
    private val payload: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Shows the item name at the animated index in [textView] whenever that index
     * differs from [indexAtualProcesado].
     */
    constructor(indexAtualProcesado: Int, textView: TextView, itemNames: java.util.ArrayList<String>) :
        this(2, indexAtualProcesado, textView, itemNames)

    /**
     * Writes the animated value at [index] of the captured list (kind 0: float with one
     * decimal, kind 1: integer) and shows the joined list in the holder's summary text.
     */
    constructor(
        values: ObjectRef<java.util.ArrayList<String>>,
        index: Int,
        mealCounterHolder: MealCounterHolder,
        kind: Int,
    ) : this(kind, index, values, mealCounterHolder)

    /**
     * The casts to ObjectRef<ArrayList<String>> are unchecked generic casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 needs a Float animator and kind 1 an Int animator, or the cast throws
        // ClassCastException. Other kinds skip non-Int values.
        when (kind) {
            0 -> {
                val values = target as ObjectRef<java.util.ArrayList<String>>
                val mealCounterHolder = payload as MealCounterHolder
                val valorActual = animation.animatedValue as Float
                // The slot is changed in place, so the other entries keep their last values.
                values.element[indexAtualProcesado] = formatDecimal(valorActual, 1)
                mealCounterHolder.binding.summaryText.text = values.element.joinToString(" ")
            }

            1 -> {
                val values = target as ObjectRef<java.util.ArrayList<String>>
                val mealCounterHolder = payload as MealCounterHolder
                val valorActual = animation.animatedValue as Int
                // For example, with ["10", "g"] at index 0, a value of 25 shows "25 g".
                values.element[indexAtualProcesado] = valorActual.toString()
                mealCounterHolder.binding.summaryText.text = values.element.joinToString(" ")
            }

            else -> {
                val textView = target as TextView
                val itemNames = payload as java.util.ArrayList<String>
                val valorActual = animation.animatedValue as? Int ?: return

                // An out-of-range index gives null from getOrNull, which clears the text.
                if (valorActual != indexAtualProcesado) {
                    textView.text = itemNames.getOrNull(valorActual)
                }
            }
        }
    }
}
