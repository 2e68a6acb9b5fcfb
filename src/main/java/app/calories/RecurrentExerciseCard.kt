/*
 * Draws one recurrent exercise as a full-width card: its name, then its whole minutes and the
 * energy it burns, rounded and shown in kJ or kcal according to the user's metric preference.
 */
package app.calories

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import units.UnitConverter

/**
 * A recurrent exercise's card in the exercise settings' list (RecurrentExerciseItem): its name, its
 * duration and the kcal it burns, in the energy unit of [user] (kJ or kcal).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RecurrentExerciseCard(recurrentExercise: RecurrentExercise, user: User, composeParams: ComposeParams, context: Context) {
    // Missing preferences or metric preferences count as not kJ, so the card falls back to kcal.
    val kj = user.preferences?.metricPreferences?.isKj() == true
    // burnedCalories is treated as kcal: for kJ it is scaled before rounding, so the result is a
    // whole kJ rather than a rounded kcal value scaled afterwards.
    val energy = if (kj) Math.round(recurrentExercise.burnedCalories * UnitConverter.KJ_PER_KCAL) else Math.round(recurrentExercise.burnedCalories)
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(recurrentExercise.name)
            // toInt drops the fraction, so a duration of 12.9 shows as 12 min.
            Text("${recurrentExercise.duration.toInt()} min · $energy ${if (kj) "kJ" else "kcal"}")
        }
    }
}
