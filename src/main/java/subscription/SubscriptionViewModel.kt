package subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.PriveRiaRepository
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The subscription screens' view model (the premium gate, the leave-subscription steps and their
 * survey): whether the signed-in user is premium and their family plan, both read once when it is
 * built, and the survey answer sent to the user's document.
 */
class SubscriptionViewModel(
    private val userRepository: UserRepository,
    private val priveRiaRepository: PriveRiaRepository,
) : ViewModel() {

    private val _isPremiumState = MutableStateFlow<Boolean?>(null)

    /** Whether the user is premium; null until the stored user is read. */
    val isPremiumState: StateFlow<Boolean?> get() = _isPremiumState

    private val _priveRiaUIState = MutableStateFlow<PriveRiaUIState?>(null)

    /** The user's family plan; null until read (a state with no plan when they have none). */
    val priveRiaUIState: StateFlow<PriveRiaUIState?> get() = _priveRiaUIState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            _isPremiumState.value = userRepository.getCurrentUser()?.isPremium ?: false
            val plan = priveRiaRepository.getPriveRia()
            _priveRiaUIState.value = when (plan) {
                is Response.Success -> PriveRiaUIState(priveRia = plan.data)
                else -> PriveRiaUIState(showError = true)
            }
        }
    }

    /**
     * Sends the survey's picked [answer] and the free text of "other" ([comment], null without one)
     * to the user's document, under the fields the cancel form's answer uses.
     */
    suspend fun sendSurveyAnswer(answer: String, comment: String?): Boolean {
        val fields = hashMapOf<String, Any>(
            "cancelSubscriptionAnswer" to answer,
            "cancelSubscriptionComment" to (comment ?: ""),
        )
        return userRepository.updateUserFields(fields, true) is Response.Success<*>
    }
}
