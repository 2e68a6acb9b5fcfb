/*
 * Wraps one mutable state as a callback that either stores a given value or, called without
 * arguments, performs a fixed action chosen by kind. Most kinds set true or false, kinds 4, 18 and
 * 20 flip the current Boolean, and kinds 5 and 6 read the state instead of writing it.
 */
package app.compose.lambda

import androidx.compose.ui.layout.LayoutCoordinates
import T0.b0_2
import T0.t_2
import app.chart.defaultSpacing
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate

class StateSetterAction(private val state: androidx.compose.runtime.MutableState<*>, private val kind: Int) :
    Function0<Any?>, (Any?) -> Any? {
    /**
     * As a setter (the recipe filter sections, kinds 7 to 11, hand it on as their on-change
     * callback): the state takes the value given.
     */
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as b0_2).value = value
        return Unit
    }

    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val e = state as b0_2
        when (kind) {
            0 -> { e.value = 4 }
            1 -> { e.value = true }
            2 -> { e.value = true }
            3 -> { e.value = false }
            4 -> { e.value = !(e.value as Boolean) }
            // Returns the stored coordinates unchanged, without writing the state.
            5 -> { return e.value as LayoutCoordinates? }
            // Gathers the uniqueID of every meal item across all meals of the template's daily
            // record; if the template or any link on the way is null, an empty list goes to t_2.J
            // instead.
            6 -> { return t_2.J((e.value as DailyrecordTemplate?)?.dailyrecord?.mealProgress?.meals?.flatMap { it.fetchMealItems() }?.map { it.uniqueID } ?: emptyList()) }
            7 -> { e.value = true }
            8 -> { e.value = false }
            9 -> { e.value = true }
            10 -> { e.value = false }
            11 -> { e.value = false }
            12 -> { e.value = false }
            // defaultSpacing is read and its value discarded before the state is cleared.
            13 -> { defaultSpacing; e.value = false }
            14 -> { defaultSpacing; e.value = false }
            15 -> { e.value = false }
            16 -> { e.value = false }
            17 -> { e.value = true }
            18 -> { e.value = !(e.value as Boolean) }
            19 -> { e.value = false }
            20 -> { e.value = !(e.value as Boolean) }
            21 -> { e.value = true }
            22 -> { e.value = true }
            23 -> { e.value = true }
            24 -> { e.value = false }
            25 -> { e.value = false }
            26 -> { e.value = false }
            27 -> { e.value = false }
            28 -> { e.value = true }
            else -> { e.value = false }
        }
        return Unit
    }
}
