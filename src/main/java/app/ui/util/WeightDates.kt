package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import java.time.LocalDate
import app.progress.toStartOfDayDate
import java.util.Date

/** A stored UTC day ([date]) as the same day in the device's zone, for formatting. */
fun localizedDate(date: Date): Date = AppUtils.toLocalDate(date)

/** The start of [date]'s day in the device's zone. */
fun toDate(date: LocalDate): Date = date.toStartOfDayDate()

/** A maintenance range bar: [progress] (0..1) of the current weight between [min] and [max], with the target and the current weight. */
@Composable
fun progressRow(progress: Float, min: String, max: String, target: String, progressUnit: String, modifier: Modifier) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            BasicText(progressUnit)
            Spacer(Modifier.weight(1f))
            BasicText(target)
        }
        Box(Modifier.fillMaxWidth().height(8.dp).background(colorResource(R.color.arrow_container_bg), RoundedCornerShape(100))) {
            Box(Modifier.fillMaxWidth(progress).height(8.dp).background(colorResource(R.color.purple_500), RoundedCornerShape(100)))
        }
        Row(Modifier.fillMaxWidth()) {
            BasicText(min)
            Spacer(Modifier.weight(1f))
            BasicText(max)
        }
    }
}
