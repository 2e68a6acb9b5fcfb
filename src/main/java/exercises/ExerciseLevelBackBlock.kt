package exercises

import app.exercises.PlanExerciseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Back from the exercise-level screen: publishes [recurrent] as the recurrent-exercise state, which
 * the coach sheet reads to close the level screen (the same signal the custom level screen sends
 * before popping).
 */
class ExerciseLevelBackBlock(
    private val viewModel: PlanExerciseViewModel,
    private val recurrent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setRecurrent(recurrent)
    }
}
