package Hf

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Animated-visibility contents the minifier merged that show a list: [kind] 0 is the list of the
 * onboarding day-completed screen (Q7.AppHelpers.OnboardingDayCompletedScreen). Nothing tells what
 * the entries are, so each is one line of its text, marked in the screen's accent colour (packed).
 * The day's record is the screen's; the list needs none of it.
 */
class b_2(
    private val list: List<*>?,
    private val accentColor: Long,
    @Suppress("unused") private val record: DailyRecord,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        for (entry in list.orEmpty()) {
                            Text(
                                text = "\u2022 $entry",
                                modifier = Modifier.padding(vertical = 4.dp),
                                color = Color(accentColor.toULong()),
                                fontSize = 15.sp,
                            )
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("b_2: no content $kind")
        }
        runComposable(composer, changed and 1, content)
    }
}
