/*
 * Reads values the compare-food fragment needs from its host activity's intent, with each lookup
 * invoked as a no-argument function. On API 33 and above it uses the repository's intent extension
 * properties. Below that it falls back to the deprecated getSerializableExtra with the matching
 * extra key and a safe cast.
 */
package app.ui.meals

import android.os.Build
import app.repository.getAddCompareMealItem
import app.repository.getCompareFoodItemsSaved
import app.repository.isCompareFoodFromTallaria
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import app.locale.AppConfig

/**
 * Reads compare-food extras from the host activity's intent. Type 0 gives the meal item, 1 the
 * saved items list, 2 the Tallaria flag, and any other value the country check.
 */
class CompareFoodExtrasProvider(
    private val fragment: CompareFoodFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val activity = fragment.activity
                val i = activity?.intent
                // A detached fragment or a missing intent yields null rather than throwing.
                return if (activity != null && i != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        i.getAddCompareMealItem
                    } else {
                        // The as? cast turns a missing extra, or one of another type, into null.
                        @Suppress("DEPRECATION") (i.getSerializableExtra("ADD_COMPARE_MEAL_ITEM") as? MealItem)
                    }
                } else {
                    null
                }
            }

            1 -> {
                val activity = fragment.activity
                val i = activity?.intent
                return if (activity != null && i != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        i.getCompareFoodItemsSaved
                    } else {
                        // Only the list type is checked, not the element types, so callers receive
                        // an ArrayList<*>.
                        @Suppress("DEPRECATION") (i.getSerializableExtra("COMPARE_FOOD_ITEMS_SAVED") as? ArrayList<*>)
                    }
                } else {
                    null
                }
            }

            2 -> {
                val activity = fragment.activity
                val i = activity?.intent
                return (if (activity != null && i != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        i.isCompareFoodFromTallaria
                    } else {
                        @Suppress("DEPRECATION") (i.getSerializableExtra("COMPARE_FOOD_IS_FROM_TALLARIA") as? Boolean)
                    }
                } else {
                    null
                }) ?: false
            }

            else -> {
                // This branch does not read the intent and requires mUserViewModel to be set,
                // since the !! throws otherwise.
                return (fragment.mUserViewModel!!.country in AppConfig.COUNTRY_LIST)
            }
        }
    }
}
