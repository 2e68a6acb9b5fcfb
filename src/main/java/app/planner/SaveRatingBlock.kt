package app.planner

import app.planner2.PlanViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the plan's 0-10 rating below the top score (ActionDispatcher's rating step) with the
 * user's comment on the signed-in user's document ("npsRating", "npsComment"). [user] (the user
 * who rated) is kept as the caller passes it; [completion] is the continuation slot the decompiled
 * callers fill with null.
 */
class SaveRatingBlock(
    private val planViewModel: PlanViewModel,
    private val rating: Int,
    @Suppress("unused") private val user: User?,
    private val comment: String?,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fields = hashMapOf<String, Any>("npsRating" to rating, "npsComment" to (comment ?: ""))
        planViewModel.userRepository.updateUserFields(fields, true)
    }
}
