package app.calendar.week

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

// The day card's composables (PlanItems, PlanComposables2) in the compiled form the share card
// (MealDayContent, branch 0) calls them in: their arguments, then the composer, the changed flags
// and, where the composable has defaults, the $default mask (a set bit keeps the default).

/** DailyRecordHeader(dailyRecord, user, meal) */
fun DailyRecordHeader(dailyRecord: DailyRecord, user: User, meal: Meal, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DailyRecordHeader(dailyRecord, user, meal) }

/** MealMacrosSummary(meal, user, showMealName, fontSize); bit 2 keeps showMealName's default, bit 3 fontSize's. */
fun MealMacrosSummary(meal: Meal, user: User, showMealName: Boolean, fontSize: TextUnit, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        when {
            defaults and 12 == 12 -> MealMacrosSummary(meal, user)
            defaults and 8 != 0 -> MealMacrosSummary(meal, user, showMealName)
            defaults and 4 != 0 -> MealMacrosSummary(meal, user, fontSize = fontSize)
            else -> MealMacrosSummary(meal, user, showMealName, fontSize)
        }
    }

/**
 * MealItemRow(mealItem, user, isLastItem, nameSize, fontNameM, fontSizeQuantity, fontWeightQuantity,
 * spaceBetween), every value given (the share card passes no defaults); spaceBetween in dp.
 */
@Suppress("UNUSED_PARAMETER")
fun MealItemRow(
    mealItem: MealItem,
    user: User,
    isLastItem: Boolean,
    nameSize: TextUnit,
    fontNameM: TextUnit,
    fontSizeQuantity: TextUnit,
    fontWeightQuantity: TextUnit,
    spaceBetween: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    MealItemRow(mealItem, user, isLastItem, nameSize, fontNameM, fontSizeQuantity, fontWeightQuantity, spaceBetween.dp)
}

/** showCaloriesCard(dailyRecord, currentUser, widthCard, cardWidthDp, composeParams) (PlanCardsKt). */
fun showCaloriesCard(
    dailyRecord: DailyRecord?,
    currentUser: User?,
    widthCard: Int,
    cardWidthDp: Float,
    composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { showCaloriesCard(dailyRecord, currentUser, widthCard, cardWidthDp, composeParams) }
