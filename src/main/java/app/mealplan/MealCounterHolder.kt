package app.mealplan

import androidx.recyclerview.widget.RecyclerView
import app.binding.MealItemLayoutBinding
import app.plan.ui.MealTouchListener
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlin.math.roundToInt
import units.UnitConverter

/**
 * One item of a meal in the meal plan builder's day list ([MealPlanAdapter]): its name, servings,
 * energy (kJ where the user counts in kJ) and eaten mark. Touches go to [MealTouchListener]
 * (a long press starts dragging the row, a tap opens the item while the day is editable).
 */
class MealCounterHolder(
    private val adapter: MealPlanAdapter,
    val binding: MealItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** The item bound last (null before the first bind). */
    var item: MealItemAdapter? = null
        private set

    /**
     * Binds [mealItem]. A non-empty [payloads] is a partial update: only the texts are refreshed,
     * the touch handling stays as bound.
     */
    fun bind(
        mealItem: MealItemAdapter,
        position: Int,
        holder: MealCounterHolder,
        payloads: MutableList<Any>
    ) {
        item = mealItem
        val entry = mealItem.mealItem
        binding.nameText.text = entry.name
        binding.servingsText.text = "${entry.selectedNumberOfServingsRaw} x"
        val calories = entry.fetchNutritionLabelCalculated().calories
        binding.caloriesText.text =
            if (com.google.android.gms.internal.mlkit_common.a_2.z(adapter.user)) {
                "${(calories * UnitConverter.KJ_PER_KCAL).roundToInt()} kJ"
            } else {
                "${calories.roundToInt()} kcal"
            }
        binding.eatenCheck.isChecked = entry.isEaten
        if (mealItem.showUpdateAnimation) {
            // Shown once: the flag is cleared so a later rebind does not flash the row again.
            mealItem.showUpdateAnimation = false
            binding.root.alpha = 0.4f
            binding.root.animate().alpha(1f).setDuration(400L).start()
        }
        if (payloads.isEmpty()) {
            binding.root.setOnTouchListener(MealTouchListener(adapter, holder, mealItem, 2))
        }
    }
}
