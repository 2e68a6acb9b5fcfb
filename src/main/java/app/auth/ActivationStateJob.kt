/*
 * Fetches a user's activation state and prints it, but only when the user has no state yet and the
 * device is connected. An error response is printed as the text "error" rather than thrown.
 */
package app.auth

import app.dispatch5.StringFormatter
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class ActivationStateJob(
    private val user: User,
    private val owner: InjectableBottomSheetHost,
) {
    suspend fun run() {
        // Both guards return before any network call, so a user whose state is already known never
        // triggers a fetch.
        if (user.activationState != null) return
        if (!ViewUtils.isConnected(owner.context)) return

        val activationsState = when (val response = owner.userRepository.fetchActivationState(userId = user.userID)) {
            is Response.Success -> response.data
            is Response.Error -> "error"
        }

        println(StringFormatter.format("activationsState ", activationsState))
    }
}
