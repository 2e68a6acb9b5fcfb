package Re

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable

/**
 * A drop-down option's label ([kind] 2: the three options of ScreenContentLambda kind 25's menu):
 * [text] in the colour set's text colour.
 */
class i_2(
    private val kind: Int,
    private val colors: ExerciseViewModel,
    private val text: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            2 -> { { Text(text = text, color = colors.textColor()) } }
            else -> throw IllegalArgumentException("i_2: no content $kind")
        }
        runComposable(composer, changed, content)
    }
}
