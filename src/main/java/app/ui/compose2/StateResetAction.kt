package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState

// Variant 0 stores the current user's family plan member; any other variant resets the check-in sheet flags.
class StateResetAction(val firstState: MutableState<Any?>, val secondState: MutableState<Any?>, val thirdState: MutableState<Any?>, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // When secondState holds no user, an empty ID is passed. thirdState receives whatever
            // fetchCurrentUser returns, including null.
            0 -> { thirdState.value = (firstState.value as PriveRiaUIState?)?.priveRia?.fetchCurrentUser((secondState.value as User?)?.userID ?: "")
            }
            else -> { firstState.value = false
            secondState.value = false
            thirdState.value = true
            }
        }
    }
}
