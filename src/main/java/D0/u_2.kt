/*
 * Supplies the animated-visibility body that shows a day's calories eaten over its target, each
 * rounded, followed by the kcal abbreviation. invoke picks the body by kind, then runs it through
 * runComposable, passing on only the lowest bit of changed.
 */
package D0

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlin.math.roundToInt

/**
 * Animated-visibility contents the minifier merged that show a day: [kind] 3 is the onboarding
 * day-completed screen's record (Q7.AppHelpers.OnboardingDayCompletedScreen): the calories eaten
 * against the day's target.
 */
class u_2(
    private val record: DailyRecord,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The kind is checked before any composing, so an unknown kind throws without touching the
        // composer.
        val content: @Composable () -> Unit = when (kind) {
            3 -> {
                {
                    // roundToInt rounds to the nearest whole number, with halves going up. For
                    // example, 1849.6 eaten against 2000.0 shows as "1850 / 2000" followed by the
                    // abbreviation. A NaN value makes roundToInt throw.
                    val progress = record.mealProgress
                    Text(
                        text = "${progress.progressCalories.roundToInt()} / ${progress.targetCalories.roundToInt()} " +
                            stringResource(R.string.general_abbr_kcal),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(2131099898),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            else -> throw IllegalArgumentException("u_2: no content $kind")
        }
        runComposable(composer, changed and 1, content)
    }
}
