/*
 * Records the coach screen as the last screen in preferences, then marks the coach UI state as
 * loaded with no model UUID, but only when messages are not yet loaded and no create-chat request
 * was given.
 */
package app.meals.ui

import androidx.compose.runtime.MutableState
import app.coach.CoachViewModel
import chat.CoachUiState
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.data.preferences.AppPreferences

internal class ChatInitCoroutine(

    private val viewModelRef: Ref.ObjectRef<CoachViewModel>,
    private val createChatRequest: CreateChatAndReplyRequest?,
    private val preferencesState: MutableState<AppPreferences>,
    private val uiState: MutableState<CoachUiState>,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        preferencesState.value.setLastScreen("draletoCoach")

        val isLoaded = viewModelRef.element.messages.value.isLoaded
        // An earlier load or a pending request skips the state change, but the last-screen write
        // above has already happened by then.
        if (isLoaded || createChatRequest != null) {
            return
        }

        viewModelRef.element.setUiState(uiState.value.copy(isLoaded = true, modelUuid = null))
    }
}
