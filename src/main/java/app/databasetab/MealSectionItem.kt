/*
 * Renders one meal row of a lazy list. The meal's type id picks which pair of animation and
 * selection states feeds StringResources.MealOption. Each row also gets a remembered
 * MealToggleAction bound to that same pair, so a tap flips the selection, starts the animation and
 * updates mealSelectedIds. Because the row reads those states here, it recomposes after the tap.
 * The user state must hold a user while the row composes.
 */
package app.databasetab

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import kotlin.jvm.internal.Ref

/**
 * Listeneintrag einer Mahlzeit: zeigt je nach Mahlzeittyp den Namen
 * und den Auswahlzustand samt Umschalt-Aktion an.
 */
class MealSectionItem(
    val meal: Meal, val context: Context,
    val flagHolder: Ref.BooleanRef,
    val showAnimationBreakfast: androidx.compose.runtime.MutableState<Boolean>,
    val userState: androidx.compose.runtime.State<User?>,
    val isBreakfastSelected: androidx.compose.runtime.MutableState<Boolean>,
    val mealSelectedIds: app.dispatch2.DailyRecordList,
    val showAnimationLunch: androidx.compose.runtime.MutableState<Boolean>,
    val isLunchSelected: androidx.compose.runtime.MutableState<Boolean>,
    val showAnimationDinner: androidx.compose.runtime.MutableState<Boolean>,
    val isDinnerSelected: androidx.compose.runtime.MutableState<Boolean>,
    val showAnimationMidMorning: androidx.compose.runtime.MutableState<Boolean>,
    val isMidMorningSelected: androidx.compose.runtime.MutableState<Boolean>,
    val showAnimationMidAfternoon: androidx.compose.runtime.MutableState<Boolean>,
    val isMidAfternoonSelected: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Ids 0 to 4 each have a branch, and any other id composes nothing. The toggle index
        // differs from the type id: id 0 gets index 0, 2 gets 1, 4 gets 2, 1 gets 3 and 3 gets 4.
        // MealToggleAction maps each index back to that same id.
        when (meal.mealTypeModel.id) {
            0 -> {
                val showAnimation = showAnimationBreakfast.value
                // The !! throws if userState holds null, so the name lookup needs a loaded user.
                val mealName = MealType.fetchMealNameWithSelectedLanguage(
                    context, userState.value!!, 0
                )
                val isSelected = isBreakfastSelected.value
                // flagHolder is a plain Ref.BooleanRef, not Compose state, so a change to it alone
                // does not trigger recomposition; the row uses whatever value it holds when it
                // composes.
                val hasItems = flagHolder.element
                // remember without keys creates the action once for this row's place in the
                // composition and keeps it across recompositions, capturing the state objects
                // passed in at that time.
                StringResources.MealOption(
                    mealName,
                    isSelected,
                    showAnimation,
                    hasItems,
                    remember { MealToggleAction(mealSelectedIds, showAnimationBreakfast, isBreakfastSelected, 0) },
                )
            }
            // Example: a lunch meal has type id 2 and gets toggle index 1, and tapping it adds 2
            // to mealSelectedIds or removes it.
            2 -> {
                val showAnimation = showAnimationLunch.value
                val mealName = MealType.fetchMealNameWithSelectedLanguage(
                    context, userState.value!!, 2
                )
                val isSelected = isLunchSelected.value
                val hasItems = flagHolder.element
                StringResources.MealOption(
                    mealName,
                    isSelected,
                    showAnimation,
                    hasItems,
                    remember { MealToggleAction(mealSelectedIds, showAnimationLunch, isLunchSelected, 1) },
                )
            }
            4 -> {
                val showAnimation = showAnimationDinner.value
                val mealName = MealType.fetchMealNameWithSelectedLanguage(
                    context, userState.value!!, 4
                )
                val isSelected = isDinnerSelected.value
                val hasItems = flagHolder.element
                StringResources.MealOption(
                    mealName,
                    isSelected,
                    showAnimation,
                    hasItems,
                    remember { MealToggleAction(mealSelectedIds, showAnimationDinner, isDinnerSelected, 2) },
                )
            }
            // Mid-morning uses type id 1 but toggle index 3, and the action maps 3 back to id 1.
            1 -> {
                val showAnimation = showAnimationMidMorning.value
                val mealName = MealType.fetchMealNameWithSelectedLanguage(
                    context, userState.value!!, 1
                )
                val isSelected = isMidMorningSelected.value
                val hasItems = flagHolder.element
                StringResources.MealOption(
                    mealName,
                    isSelected,
                    showAnimation,
                    hasItems,
                    remember { MealToggleAction(mealSelectedIds, showAnimationMidMorning, isMidMorningSelected, 3) },
                )
            }
            3 -> {
                val showAnimation = showAnimationMidAfternoon.value
                val mealName = MealType.fetchMealNameWithSelectedLanguage(
                    context, userState.value!!, 3
                )
                val isSelected = isMidAfternoonSelected.value
                val hasItems = flagHolder.element
                StringResources.MealOption(
                    mealName,
                    isSelected,
                    showAnimation,
                    hasItems,
                    remember { MealToggleAction(mealSelectedIds, showAnimationMidAfternoon, isMidAfternoonSelected, 4) },
                )
            }
        }
    }
}
