/*
 * Suspends while collecting reload requests; each non-null chat id opens that chat and clears the
 * request.
 */
package app.coach

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

suspend fun DraletoCoachFragment.observeChatReloadRequests() {
    draletoCoachSharedDataRepository.requireLoadChatAgain.collect(
        CoachEventCollector(
            fragment = this,
            kind = 0
        )
    )
}
