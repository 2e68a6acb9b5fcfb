package app.pushnotification.sheet

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation

/**
 * Reads the data the main screen shares with its tabs (the signed-in user as stored) for the food
 * database's barcode flow (DatabaseFragmentCallbacks): Success with the user, or an Error when no
 * user is stored.
 */
class SharedDataCoroutine(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val user = viewModel.repository.getCurrentUser()
        scope.emit(if (user != null) Response.Success(user) else Response.Error(Failure.DataNotFound()))
    }
}
