package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import kotlin.math.roundToInt

/*
 * The content of the exercise level screens (ExerciseSettingsContent, reached from the Java
 * contents in app.exerciselevel and from ComposeActionHandler): no file tells more of what they
 * show, so each shows what it is given, the recurrent exercises the screen's exercise view model
 * holds (name and burned calories), under a heading.
 */

/** The exercise level screen's section: the user's regular exercises. */
@Composable
fun ExerciseSettingsScreen(params: ComposeParams) {
    RecurrentExercisesList(params, stringResource(R.string.regular_exercise))
}

/** The custom exercise level screen's section: the same list under the exercise heading. */
@Composable
fun ExerciseConnectionScreen(params: ComposeParams) {
    RecurrentExercisesList(params, stringResource(R.string.plan_exercise_header))
}

@Composable
private fun RecurrentExercisesList(params: ComposeParams, heading: String) {
    val exercises = params.exerciseViewModel?.exerciseLiveData?.observeAsState()?.value.orEmpty()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = heading, modifier = Modifier.padding(bottom = 8.dp))
        if (exercises.isEmpty()) {
            Text(text = stringResource(R.string.exercise_no_recent))
        }
        exercises.forEach { exercise -> Text(text = exerciseLine(exercise)) }
    }
}

/** One exercise as a line: its name (a recurrent exercise's) and its burned calories in kcal. */
private fun exerciseLine(exercise: Exercise): String {
    val kcal = exercise.burnedCalories.roundToInt()
    val name = (exercise as? RecurrentExercise)?.name
    return if (name.isNullOrBlank()) "$kcal kcal" else "$name · $kcal kcal"
}
