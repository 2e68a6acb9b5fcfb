package app.feature.common

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable
import app.planner2.MealCardState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.math.roundToInt
import units.UnitConverter

/**
 * The meal's card in the compiled form its restart lambda (app.animation3.MealCardLambda) calls it:
 * the card's arguments, then the composer and the changed flags.
 */
fun MealCardView(
    meal: Meal,
    enabled: Boolean,
    kcalToShow: String,
    settings: ExerciseViewModel,
    context: Context,
    composeParams: ComposeParams,
    offsetX: Float,
    offsetY: Float,
    timestamp: Long,
    state: MealCardState,
    translationXandY: Pair<Float, Float>,
    expanded: Boolean,
    user: User,
    modifier: Modifier,
    isHighlighted: Boolean,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    MealCard(meal, enabled, kcalToShow, context, offsetX, offsetY, translationXandY, user, modifier, isHighlighted)
}

/**
 * A Card with the meal's name and its target energy in the unit shown ([kcalToShow]: "kJ" or
 * "kcal"); placed at the card's offset and translation, with a
 * border when highlighted and dimmed when not enabled.
 */
@Composable
fun MealCard(
    meal: Meal,
    enabled: Boolean,
    kcalToShow: String,
    context: Context,
    offsetX: Float,
    offsetY: Float,
    translationXandY: Pair<Float, Float>,
    user: User,
    modifier: Modifier,
    isHighlighted: Boolean,
) {
    val energy = if (kcalToShow == "kJ") meal.targetCalories * UnitConverter.KJ_PER_KCAL else meal.targetCalories
    Card(
        modifier = modifier
            .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
            .graphicsLayer {
                translationX = translationXandY.first
                translationY = translationXandY.second
            }
            .alpha(if (enabled) 1f else 0.5f),
        border = if (isHighlighted) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = meal.mealTypeModel.fetchMealNameWithSelectedLanguage(context, user))
            Text(text = "${energy.roundToInt()} $kcalToShow")
        }
    }
}
