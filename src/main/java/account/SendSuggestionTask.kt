package account

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Sends the user's [suggestion] to the user's document (field "suggestion", as the cancel form's
 * answer goes in AccountViewModel.cancelSubscription) and emits whether it was sent.
 * [completion] is the continuation slot the decompiled callers fill with null.
 */
class SendSuggestionTask(
    private val viewModel: AccountViewModel,
    private val suggestion: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        viewModel.isLoading.value = true
        val fields = hashMapOf<String, Any>("suggestion" to suggestion)
        val sent = viewModel.repository.updateUserFields(fields, true) is Response.Success<*>
        viewModel.isLoading.value = false
        scope.emit(sent)
    }
}
