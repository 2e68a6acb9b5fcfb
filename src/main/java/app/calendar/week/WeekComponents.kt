package app.calendar.week

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dialog.ShareDialogCallback
import app.ui.compose2.ComposeClickAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The week and share-template composables of MealComposablesKt under the names their restart
 * blocks (ComposableLambdaDispatcher kinds 14 to 16) call them by.
 */
object WeekComponents {

    /** [SectionWithDivider]. */
    @JvmStatic
    fun Header(modifier: Modifier, onClick: ComposeClickAction?, composer: Composer, changed: Int) =
        SectionWithDivider(modifier, onClick, composer, changed)

    /** [MealMacrosSummary]. */
    @JvmStatic
    fun MealItem(user: User, meal: Meal, composer: Composer, changed: Int) =
        MealMacrosSummary(user, meal, composer, changed)

    /** [ShareAsTemplateScreen]. */
    @JvmStatic
    fun Screen(composeParams: ComposeParams, callback: ShareDialogCallback?, composer: Composer, changed: Int) =
        ShareAsTemplateScreen(composeParams, callback, composer, changed)
}
