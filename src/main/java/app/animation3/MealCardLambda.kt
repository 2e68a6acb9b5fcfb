/*
 * Packs a meal card's inputs into a Function2 of composer and change flags so that they can be
 * handed around as a composable lambda. Calling it forwards each stored property unchanged to
 * MealCardView, together with the composer it is given.
 */
package app.animation3

import android.content.Context
import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import app.feature.common.MealCardView
import app.planner2.MealCardState
import app.analytics.flags.ExerciseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

// ── Meal card lambda ────────────────────────────────────────────────────────

class MealCardLambda(
    val meal: Meal,
    val enabled: Boolean,
    val kcalToShow: String,
    val settings: ExerciseViewModel,
    val context: Context,
    val composeParams: ComposeParams,
    val offsetX: Float,
    val offsetY: Float,
    val timestamp: Long,
    val state: MealCardState,
    val translationXandY: Pair<Float, Float>,
    val expanded: Boolean,
    val user: User,
    val modifier: Modifier,
    val highlighted: Boolean,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flag argument given to MealCardView comes from updateChangedFlags with a fixed constant,
     * so it is the same on every call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // isHighlighted is fed from the highlighted property, while the other named arguments
        // match their property names.
        MealCardView(
            meal = meal,
            enabled = enabled,
            kcalToShow = kcalToShow,
            settings = settings,
            context = context,
            composeParams = composeParams,
            offsetX = offsetX,
            offsetY = offsetY,
            timestamp = timestamp,
            state = state,
            translationXandY = translationXandY,
            expanded = expanded,
            user = user,
            modifier = modifier,
            isHighlighted = highlighted,
            p1,
            updateChangedFlags(2326537),
        )
    }
}
