package app.ui.callbacks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import units.UnitConverter
import kotlin.math.roundToInt

/**
 * The energy arc of the calorie tutorial's summary (TutorialArcLambda kind 0; the minifier merged it
 * into `com.facebook.appevents.m_2` as `b`), written from its one caller: an arc of 240 degrees,
 * [width] wide, for 0 to [target] kcal; the day's range [rangeStart]..[rangeEnd] is marked on the
 * track and the arc fills to [progress] in [durationMillis] ms. The eaten energy is written inside in
 * [labelColor] (packed), in kJ when [isKJ]. The caller passes its arguments in the compiled order;
 * what the unnamed flags and colours do, no file tells: [showRange] shows the range band, [showLabel]
 * the number, a packed colour of 0 is the app's default colour (readings); [animateOnce],
 * [changed], [changed1] and [defaults] are not read.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun TutorialEnergyArc(
    rangeStart: Float,
    rangeEnd: Float,
    target: Float,
    progress: Float,
    showRange: Boolean,
    isKJ: Boolean,
    showLabel: Boolean,
    width: Dp,
    durationMillis: Int,
    labelColor: Long,
    trackColor: Long,
    animateOnce: Boolean,
    progressColor: Long,
    fragment: CountCaloriesTutorialResumeFragment,
    changed: Int,
    changed1: Int,
    defaults: Any?,
) {
    val shownProgress by animateFloatAsState(progress, tween(durationMillis), label = "energyArc")
    fun fraction(value: Float): Float = if (target > 0f) (value / target).coerceIn(0f, 1f) else 0f
    fun packed(color: Long, default: Color): Color = if (color == 0L) default else Color(color.toULong())
    val track = packed(trackColor, colorResource(R.color.progress_grey))
    val fill = packed(progressColor, colorResource(R.color.green_main))
    val band = fill.copy(alpha = 0.3f)
    val startAngle = 150f
    val sweep = 240f
    Box(modifier = Modifier.width(width).height(width * 0.6f), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.width(width).height(width * 0.6f)) {
            val stroke = 14.dp.toPx()
            drawArc(track, startAngle, sweep, false, style = Stroke(stroke, cap = StrokeCap.Round))
            if (showRange) {
                val from = fraction(rangeStart)
                val to = fraction(rangeEnd)
                if (to > from) {
                    drawArc(band, startAngle + sweep * from, sweep * (to - from), false, style = Stroke(stroke))
                }
            }
            drawArc(fill, startAngle, sweep * fraction(shownProgress), false, style = Stroke(stroke, cap = StrokeCap.Round))
        }
        if (showLabel) {
            val shown = if (isKJ) UnitConverter.convertEnergy(shownProgress) else shownProgress.toDouble()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = shown.roundToInt().toString(), color = packed(labelColor, Color.Unspecified), fontSize = 30.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = stringResource(if (isKJ) R.string.compose_unit_kj else R.string.compose_unit_kcal),
                    color = packed(labelColor, Color.Unspecified),
                    fontSize = 14.sp,
                )
            }
        }
    }
}
