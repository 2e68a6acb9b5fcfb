package app.calories

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt

/**
 * The exercise dialog of the calories screen (CaloriesScreen opens it with a copy of the user after
 * handing the day's recurrent exercises to the exercise view model): it shows the calories the day's
 * exercises burn ([User.fetchEat] of the plan's current record) and hands them to [onResult] on
 * accept or dismiss, which closes it. Reading: nothing in the tree shows the dialog itself, so this
 * is its plainest form (a title, the burned calories, one button); with no current record it hands
 * on 0.
 */
@Composable
fun ExerciseLevelDialog(user: User, composeParams: ComposeParams, onResult: (Double) -> Unit) {
    val record = composeParams.planViewModel?.dailyRecord?.value
    val eatCalories = if (record != null) user.fetchEat(record) else 0.0
    AlertDialog(
        onDismissRequest = { onResult(eatCalories) },
        confirmButton = {
            TextButton(onClick = { onResult(eatCalories) }) { Text(stringResource(R.string.accept)) }
        },
        title = { Text(stringResource(R.string.plan_exercise_header)) },
        text = { Text("${eatCalories.roundToInt()} kcal") },
    )
}
