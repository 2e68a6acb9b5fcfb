package Fg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * Contents the minifier merged that take only an accent colour (packed), chosen by [kind]: 1 and 2
 * are the start and end thumbs of the meal suggestions' calorie range slider (com.bumptech.glide.d_2.a),
 * a dot in the accent colour; 3 and 4 are the title and subtitle the onboarding's day-completed
 * screen (Q7.AppHelpers.OnboardingDayCompletedScreen) fades in, in the accent colour and the plain
 * text. The first argument (the slider's state, or the visibility scope) is not read.
 */
class n_2(
    private val accentColor: Long,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val color = Color(accentColor.toULong())
        val content: @Composable () -> Unit = when (kind) {
            1, 2 -> {
                { Box(modifier = Modifier.size(20.dp).background(color, CircleShape)) }
            }
            3 -> {
                {
                    Text(
                        text = stringResource(R.string.day_completed_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = color,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            4 -> {
                {
                    Text(
                        text = stringResource(R.string.day_completed_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        color = color,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            else -> throw IllegalArgumentException("n_2: no content $kind")
        }
        runComposable(composer, changed and 1, content)
    }
}
