@file:JvmName("PlanComposables2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.week

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

// The share-plan sheet's content (TemplateBottomSheetFragment's ComposeView, through
// app.dialog.ScreenContentLambda) in the compiled form the Java calls: its arguments, then the
// composer and the changed flags. No file tells more of the screen than what it is given: the
// sheet's view models (composeParams), the sheet's flag and the close callback.

/** PlanScreen(composeParams, isFromScreenshot, onClose) */
fun planScreen(composeParams: ComposeParams?, isFromScreenshot: Boolean?, onClose: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlanScreen(composeParams, isFromScreenshot == true, onClose) }

/**
 * The plan's share card (MealPlanCard: the day selection card and the image card) with a close row
 * under it; nothing but the close row before the sheet's view models are given.
 */
@Composable
fun PlanScreen(composeParams: ComposeParams?, isFromScreenshot: Boolean, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (composeParams != null) {
            MealPlanCard(null, null, null, composeParams, Modifier.fillMaxWidth(), isFromScreenshot)
        }
        Text(
            text = stringResource(R.string.close),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClose() }
                .padding(vertical = 15.dp),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * MealMacrosSummary in the compiled form the share card's average meal (ShareRecordLambda) calls from
 * Java: the font size as the packed value a TextUnit compiles to, then the composer, the changed
 * flags and the $default mask, as MealDayCompiledForms takes them.
 */
fun MealMacrosSummary(meal: Meal, user: User, showMealName: Boolean, fontSize: Long, composer: Composer, changed: Int, defaults: Int) =
    MealMacrosSummary(meal, user, showMealName, TextUnit(fontSize), composer, changed, defaults)
