package app.calories

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The exercise dialog of the calories screen (CaloriesScreen opens it with a copy of the user after
 * handing the day's recurrent exercises to the exercise view model): the first commit's exercise
 * sheet ([ExerciseSheet]: the activity levels, Health Connect sync and the recurrent exercises),
 * which edits the copy's exercise setting and level. When it closes, the calories the day's
 * exercises burn for the edited copy ([User.fetchEat] of the plan's current record; 0 with no
 * record) go to [onResult].
 */
@Composable
fun ExerciseLevelDialog(user: User, composeParams: ComposeParams, onResult: (Double) -> Unit) {
    ExerciseSheet(user, composeParams) {
        val record = composeParams.planViewModel?.dailyRecord?.value
        onResult(if (record != null) user.fetchEat(record) else 0.0)
    }
}
