package planconfig

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * The clicks of the meals-per-day sheet, by [kind]: 0 the close button and 2 the header both check
 * the percentages and, when they are valid, save them and leave (validateMealProportions); 3 and 4
 * (the restore links of the plan and of the fasting view) put back the default shares.
 */
class MealsClickListener(
    private val fragment: NumberOfMealsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3, 4 -> fragment.restoreMealValues()
            else -> fragment.validateMealProportions()
        }
    }
}
