package app.coach

import androidx.lifecycle.ViewModelProvider
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/** The activity's user view model (the same HomeViewModel the coach tab's own lookups get). */
internal val DraletoCoachFragment.userViewModel: HomeViewModel
    get() = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

/** The support chat's side of the coach's contact action (the Crisp session of the user). */
internal val DraletoCoachFragment.chatViewModel: SupportChatSession
    get() = SupportChatSession(coachViewModel.analytics)

/** Hands the user to the support chat before it opens: its Crisp user and session data. */
internal class SupportChatSession(private val logger: DraletoEventLogger) {
    fun createNewUser(user: User) = logger.setCrispUserSession(user)
}
