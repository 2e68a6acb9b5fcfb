/*
 * Implements several unrelated list operations behind one function type, each chosen by kind.
 * Kinds 0 and 2 check whether a bookmark or exercise is already in the list, kind 1 trims items
 * off the end, and any other kind checks whether a date's start of day is present. Callers must
 * pass an argument of the type their kind expects, because each branch casts it unchecked.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import app.util.dates.AppUtils
import java.util.Date

// kind selects which of the list-based operations this instance performs
class ListPredicateLambda(
    val list: List<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    public override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Any argument that is not a RegularItemBookmark throws ClassCastException;
                // bookmark subtypes other than the two below always give false.
                val bookmark = arg as RegularItemBookmark
                when (bookmark) {
                    is SimpleFoodsBookmark -> {
                        val id = bookmark.uniqueId
                        // Simple foods match on uniqueId and recipes on the recipe's objectId, and
                        // only against list entries of the same subtype.
                        return list.any { it is SimpleFoodsBookmark && it.uniqueId == id }
                    }
                    is RecipesBookmark -> {
                        val recipeId = bookmark.recipe.objectId
                        return list.any { it is RecipesBookmark && it.recipe.objectId == recipeId }
                    }
                    else -> return false
                }
            }
            1 -> {
                val count = arg as Int
                // If the list cannot be cast to a mutable list, nothing is removed and Unit is
                // still returned.
                val mutableList = list as? MutableList<Any?> ?: return Unit
                // Removes count items from the end, so [a, b, c, d] with count 2 becomes [a, b]; a
                // count above the size reaches removeAt(-1) and throws.
                repeat(count) { mutableList.removeAt(mutableList.lastIndex) }
                return Unit
            }
            2 -> {
                val exercise = arg as Exercise
                // Every element is cast to Exercise, so a list holding anything else throws
                // instead of answering false.
                return list.any { (it as Exercise).uniqueID == exercise.uniqueID }
            }
            else -> {
                // The date is normalized and cut to its start of day before the equals-based
                // lookup, so the list matches only if it holds that same value.
                return list.contains(AppUtils.startOfDay(AppUtils.normalizeDate(arg as Date)))
            }
        }
    }
}
