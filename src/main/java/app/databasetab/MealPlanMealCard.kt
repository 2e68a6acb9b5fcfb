package app.databasetab

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.compiled.runComposable
import app.feature.common.AbstractFormatEncoder
import app.feature.common.MealCard
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The meal's card of the multiple-days sheet (MealPlanContentLambda's other kind), in the compiled form it
 * is called: [meal]'s card (its name and target energy in [kcalToShow]), dimmed unless [enabled].
 */
@Suppress("UNUSED_PARAMETER")
fun AbstractFormatEncoder.Companion.MealCard(
    params: ComposeParams?, origin: String?, label: String?, meal: Meal, enabled: Boolean, kcalToShow: String,
    launcher: Any?, user: User, dailyRecord: DailyRecord, composer: Composer?, changed: Int,
) = runComposable(composer!!, changed) {
    MealCard(meal, enabled, kcalToShow, LocalContext.current, 0f, 0f, 0f to 0f, user, Modifier, false)
}
