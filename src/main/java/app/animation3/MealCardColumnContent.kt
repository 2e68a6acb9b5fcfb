/*
 * Supplies the composable body of a meal card as a Function2 of composer and change flags, run
 * through runComposable. It draws a Column with a background colour taken from settings and places
 * MealSummary inside it, passing the stored meal, user and display options straight through with
 * the same composer.
 */
package app.animation3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.common.MealSummary
import app.analytics.flags.ExerciseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

// ── Equivalent of Function2 lambda building the Column content ─────────────
class MealCardColumnContent(
    private val settings: ExerciseViewModel,
    private val context: Context,
    private val meal: Meal,
    private val showDetails: Boolean,
    private val kcalToShow: String,
    private val composeParams: ComposeParams,
    private val user: User,
    private val isCompact: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // aspectRatio is width over height, so a card 100dp wide is laid out about 161dp tall; the
        // background is drawn in a shape with 4.45dp corners.
        val modifier = Modifier.background(settings.backgroundColor(), RoundedCornerShape(4.45.dp)).aspectRatio(0.62f)
        Column(modifier = modifier) {
            // This runs each time the Column content executes, so it prints on every recomposition
            // of this body.
            println("recomposition in column")
            MealSummary(
                context,
                meal,
                showDetails,
                kcalToShow,
                settings,
                composeParams,
                user,
                isCompact,
                composer,
                2359368
            )
        }
    }
}
