/*
 * Composable that passes its modifier, compose parameters, meal and view model unchanged to
 * MealRow. MainViewModel here is an import alias for HomeViewModel.
 */
package app.calendar.week

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pushnotification.sheet.HomeViewModel as MainViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

@Composable
fun PlanContentLambda(
    modifier: Modifier,
    composeParams: ComposeParams,
    day: Meal?,
    mViewModel: MainViewModel?,
) {
    MealRow(
        modifier,
        composeParams,
        day,
        mViewModel
    )
}
