package app.feature.common

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.math.roundToInt
import units.convertToKilojoules

/**
 * The text of a meal card (MealCardColumnContent's column, in its compiled call form: the arguments,
 * then the composer and the changed flags): the meal's name in the user's language, its energy in
 * [kcalToShow]'s unit ("kJ" or "kcal", as the caller formats it) and, with [showDetails], its
 * proteins, carbs and fats in grams, in the colours of [colors]. [isCompact] uses smaller text.
 * Reading: no file shows the card's text; this is its plainest form.
 */
@Suppress("UNUSED_PARAMETER")
fun MealSummary(
    context: Context,
    meal: Meal,
    showDetails: Boolean,
    kcalToShow: String,
    colors: ExerciseViewModel,
    composeParams: ComposeParams,
    user: User,
    isCompact: Boolean,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val size = if (isCompact) 12.sp else 14.sp
    val energy = if (kcalToShow == "kJ") convertToKilojoules(meal.totalCalories) else meal.totalCalories
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Text(
            text = meal.mealTypeModel.fetchMealNameWithSelectedLanguage(context, user),
            color = colors.textColor(),
            fontSize = size,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(text = "${energy.roundToInt()} $kcalToShow", color = colors.primaryColor(), fontSize = size)
        if (showDetails) {
            Text(text = "${meal.totalProteins.roundToInt()} g ${context.getString(R.string.proteins)}", color = colors.secondaryColor(), fontSize = size)
            Text(text = "${meal.totalCarbs.roundToInt()} g ${context.getString(R.string.carbs)}", color = colors.secondaryColor(), fontSize = size)
            Text(text = "${meal.totalFats.roundToInt()} g ${context.getString(R.string.fats)}", color = colors.secondaryColor(), fontSize = size)
        }
    }
}
