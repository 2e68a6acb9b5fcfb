package app.dialogs2

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel

/**
 * The NPS survey the NPS dialog shows (the minifier put it in Glide's package as `c_2.e`; the
 * dialog imports it under that name): the 0 to 10 recommendation score, then a button that sends
 * the answer. A promoter's answer (9 or 10) is sent through [onSend]; a lower score leads to the
 * feedback sheet through [onFeedback], where the user says what to improve.
 */
object NpsSurveyContent {

    /** The lowest score counted as a promoter's. */
    const val PROMOTER_SCORE = 9

    @Composable
    fun e(
        planViewModel: PlannerViewModel,
        activity: Activity,
        menuViewModel: HomeViewModel,
        source: String?,
        onSend: () -> Any?,
        onFeedback: () -> Any?,
    ) {
        var score by rememberSaveable { mutableStateOf(-1) }
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                "How likely are you to recommend the app to a friend?",
                style = MaterialTheme.typography.titleMedium,
            )
            ScoreRow(0..5, score) { score = it }
            ScoreRow(6..10, score) { score = it }
            Button(
                onClick = { if (score >= PROMOTER_SCORE) onSend() else onFeedback() },
                enabled = score >= 0,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(activity.getString(android.R.string.ok))
            }
        }
    }

    @Composable
    private fun ScoreRow(scores: IntRange, selected: Int, onSelect: (Int) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (value in scores) {
                if (value == selected) {
                    Button(onClick = { onSelect(value) }, modifier = Modifier.weight(1f)) { Text("$value") }
                } else {
                    OutlinedButton(onClick = { onSelect(value) }, modifier = Modifier.weight(1f)) { Text("$value") }
                }
            }
        }
    }
}
