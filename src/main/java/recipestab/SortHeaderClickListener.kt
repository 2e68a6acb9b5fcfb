package recipestab

import android.view.View
import app.binding.SortPopupBinding
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment

/**
 * A header of the recipes tab's sort popup: it closes the other headers and opens its own two
 * options (high to low, low to high) and its arrow. [kind]: 0 calories, 1 time, 2 likes,
 * 4 date, 5 protein, 6 carbs, 7 fat; the two-argument form is the recent header.
 */
class SortHeaderClickListener(
    val binding: SortPopupBinding,
    val fragment: RecipesFragment,
    val kind: Int
) : View.OnClickListener {

    constructor(fragment: RecipesFragment, binding: SortPopupBinding) : this(binding, fragment, 3)

    override fun onClick(view: View?) {
        val (first, second, arrow) = when (kind) {
            0 -> Triple(binding.caloriesHighToLowOption, binding.caloriesLowToHighOption, binding.caloriesArrow)
            1 -> Triple(binding.timeHighToLowOption, binding.timeLowToHighOption, binding.timeArrow)
            2 -> Triple(binding.likesHighToLowOption, binding.likesLowToHighOption, binding.likesArrow)
            3 -> Triple(binding.recentHighToLowOption, binding.recentLowToHighOption, binding.recentArrow)
            4 -> Triple(binding.dateHighToLowOption, binding.dateLowToHighOption, binding.dateArrow)
            5 -> Triple(binding.proteinHighToLowOption, binding.proteinLowToHighOption, binding.proteinArrow)
            6 -> Triple(binding.carbsHighToLowOption, binding.carbsLowToHighOption, binding.carbsArrow)
            else -> Triple(binding.fatHighToLowOption, binding.fatLowToHighOption, binding.fatArrow)
        }
        // A second tap on an open header closes it.
        val wasOpen = first.visibility == View.VISIBLE
        fragment.hideSortPopupMenus()
        if (!wasOpen) {
            ViewUtils.setVisible(first, true)
            ViewUtils.setVisible(second, true)
            ViewUtils.setVisible(arrow, true)
        }
    }
}
