package app.calendar.week

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.dates.getThemeColor
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt
import units.convertToKilojoules

/**
 * The results row of the shared day card (DailyRecordCard, between its two dividers): the day's energy
 * (the sum of its meals, in kJ when the user chose kJ) and its proteins, carbs and fats in grams, one
 * column each. Reading: no file shows the row's content; the day's totals are its plainest form.
 * [heightFooter], [sizeDp] and [composeParams] are what the card hands on; the row doesn't need them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ResultsCompose(dailyRecord: DailyRecord, user: User, heightFooter: Int, sizeDp: Float, composeParams: ComposeParams) {
    val meals = dailyRecord.meals
    val kcal = meals.sumOf { it.totalCalories }
    val isKj = user.preferences?.metricPreferences?.isKj() == true
    val energy = if (isKj) convertToKilojoules(kcal) else kcal
    val color = getThemeColor(currentComposer, R.color.text_Alter)
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        ResultColumn("${energy.roundToInt()}", if (isKj) "kJ" else "kcal", color)
        ResultColumn("${meals.sumOf { it.totalProteins }.roundToInt()} g", stringResource(R.string.proteins), color)
        ResultColumn("${meals.sumOf { it.totalCarbs }.roundToInt()} g", stringResource(R.string.carbs), color)
        ResultColumn("${meals.sumOf { it.totalFats }.roundToInt()} g", stringResource(R.string.fats), color)
    }
}

@Composable
private fun ResultColumn(value: String, label: String, color: androidx.compose.ui.graphics.Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = color, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = color, fontSize = 11.sp)
    }
}
