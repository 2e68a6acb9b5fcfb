package draleto.fragments.support

import android.widget.Spinner

/**
 * Two no-argument callbacks of [MealItemsFragment]; [caseIndex] selects the one that runs.
 */
class MealSpinnerOrArgsProvider(@JvmField val fragment: MealItemsFragment, @JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Finds the meal whose localized name matches the spinner selection
                val selectedMeal = fragment.meals.firstOrNull {
                    it.mealTypeModel.fetchMealNameWithSelectedLanguage(
                        fragment.requireContext(),
                        fragment.mUserViewModel!!
                    ) == (fragment.binding!!.mealSpinner as Spinner).selectedItem.toString()
                }
                if (selectedMeal != null) {
                    fragment.onMealSelected(selectedMeal)
                }
                println("item selected")
                return Unit
            }
            else -> {
                // Missing arguments or a missing key yield false.
                return fragment.arguments?.getBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT") ?: false
            }
        }
    }
}
