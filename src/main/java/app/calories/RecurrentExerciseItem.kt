package app.calories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.exercises.removeRecurrentExercise

/**
 * A recurrent exercise's row (its name, duration and burned kcal). While [removeExercise], swiping it from
 * end to start fades it out and removes the exercise from its day in [coroutineScope]. (The same composable
 * that app/calories/ExerciseComposablesKt.kt declares; that file stays out of the build, so this one is
 * dropped when it comes in.)
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RecurrentExerciseItem(
    recurrentExercise: RecurrentExercise,
    userCopy: User?,
    coroutineScope: CoroutineScope,
    composeParams: ComposeParams,
    removeExercise: Boolean = true,
) {
    var shown by remember { mutableStateOf(true) }
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                shown = false
                coroutineScope.launch { composeParams.exerciseViewModel?.removeRecurrentExercise(recurrentExercise) }
                true
            } else {
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.5f },
    )
    AnimatedVisibility(visible = shown, exit = fadeOut(animationSpec = spring())) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = removeExercise,
        ) {
            Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Text(recurrentExercise.name)
                    Text("${recurrentExercise.duration.toInt()} min · ${Math.round(recurrentExercise.burnedCalories)} kcal")
                }
            }
        }
    }
}
