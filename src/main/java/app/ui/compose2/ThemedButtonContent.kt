package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.analytics.flags.ExerciseViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The label of a full-width button of ScreenContentLambda, in the colour set's text colour:
 * [kind] 2 (kind 7's button) and 7 (kind 21's button). No file tells their words, so both read
 * "Continue" (reading).
 */
class ThemedButtonContent(
    private val colors: ExerciseViewModel,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            2, 7 -> runComposable(composer, changed) { Label() }
            else -> throw IllegalArgumentException("ThemedButtonContent: no content $kind")
        }
    }

    @Composable
    private fun Label() {
        Text(text = stringResource(R.string.continue_), color = colors.textColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
