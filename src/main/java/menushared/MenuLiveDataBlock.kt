package menushared

import androidx.lifecycle.LiveDataScope
import app.pushnotification.sheet.HomeViewModel

/**
 * The account screen's read of the user after an e-mail change (ComposeCallback kind 2): the stored
 * user, read again through [HomeViewModel.fetchCurrentUser].
 */
@Suppress("UNCHECKED_CAST")
class MenuLiveDataBlock(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emitSource(viewModel.fetchCurrentUser() as androidx.lifecycle.LiveData<Any?>)
    }
}
