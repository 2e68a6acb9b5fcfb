/*
 * Handles values from the coach flows, with the branch picked by the kind given at construction: 0
 * opens a chat and clears the reload request, 1 stores a new chat id and returns it as the
 * activity result, 2 shows a banner and clears the event, and any other kind clears the UI. Each
 * branch casts the value to its own type, so a collector must be paired with a flow of that type.
 */
package app.coach

import android.content.Intent
import app.ui.compose2.CoachClearEvent
import app.ui.compose2.uiEvents
import coachui.ChatInfo
import coachui.ToastMessage as CoachMessage
import app.ui.actions2.ViewUtils.showSnackbar as showNewMessageBanner
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import kotlinx.coroutines.flow.FlowCollector

class CoachEventCollector(
    private val fragment: DraletoCoachFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as Long?)?.let {
                    fragment.coachViewModel.openChat(it)
                    fragment.draletoCoachSharedDataRepository.setRequireLoadChatAgain(null)
                }
            }

            1 -> {
                val chatInfo = value as ChatInfo?
                if (fragment.coachArgs != null) {
                    val chatId = chatInfo!!.chatId
                    if (chatId != null) {
                        fragment.idChat = chatId
                        // Result code 110 carries the id under "chatId" to whatever started the
                        // activity.
                        fragment.activity?.setResult(110, Intent().putExtra("chatId", chatId))
                    }
                }
            }

            2 -> {
                (value as CoachMessage?)?.let {
                    showNewMessageBanner(
                        fragment,
                        fragment.binding.root,
                        it.message,
                        R.drawable.user_icon,
                        false,
                    )
                    fragment.coachViewModel.clearEvent()
                }
            }

            else -> {
                (value as Boolean?)?.let {
                    // The Boolean is not inspected, so false triggers the clear just as true does.
                    fragment.coachViewModel.uiEvents.e(CoachClearEvent)
                    fragment.coachViewModel.setShowQuickFoodEntry(null)
                }
            }
        }
    }

}
