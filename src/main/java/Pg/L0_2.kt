package Pg

import androidx.compose.runtime.Composer
import app.calendar.week.IconTextRow
import app.calendar.week.MealMacrosSummary
import app.ui.compose2.MealActionCallback
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The share-template day's meal composables under the name the minifier left (Pg.L0_2), as the
 * week list's meal rows call them in compiled form: e is a meal's macros summary
 * (app.calendar.week.MealMacrosSummary), c the tappable row below its items (IconTextRow).
 */
object L0_2 {
    @JvmStatic
    fun e(user: User, meal: Meal, composer: Composer, changed: Int) = MealMacrosSummary(user, meal, composer, changed)

    @JvmStatic
    fun c(callback: MealActionCallback?, composer: Composer, changed: Int) = IconTextRow(callback, composer, changed)
}
