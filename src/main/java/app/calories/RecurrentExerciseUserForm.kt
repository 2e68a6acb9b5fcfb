package app.calories

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import kotlinx.coroutines.CoroutineScope

/**
 * The recurrent exercise row in the form app.ui.compose2.ComposeSlotLambda kind 1 calls it, with the user read
 * from its nullable state: the row (ExerciseComposablesKt.kt) is drawn once the user is known.
 */
@Composable
fun RecurrentExerciseItem(recurrentExercise: RecurrentExercise, userCopy: User?, coroutineScope: CoroutineScope, composeParams: ComposeParams) {
    if (userCopy != null) RecurrentExerciseItem(recurrentExercise, userCopy, coroutineScope, composeParams, true)
}

/** A recurrent exercise's row as the swipe box draws it: its card, which always shows its details ([showDetails]). */
@Composable
fun RecurrentExerciseItem(showDetails: Boolean, user: User, recurrentExercise: RecurrentExercise, composeParams: ComposeParams, context: android.content.Context) =
    RecurrentExerciseCard(recurrentExercise, user, composeParams, context)
