package app.compose

import androidx.compose.runtime.Composer
import app.coach.CoachViewModel
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.CoachComposeNavigationGraph
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DestinationBackground
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/**
 * The coach's content in the compiled form the fragment's compose lambda calls it
 * (app.coach.CoachComposeLambda 0): the coach's screens (CoachComposeNavigationGraph) for the
 * fragment's params, as the fragment's setupViews draws them. The chat's view model, the fragment's
 * create-and-reply request and its close action reach the chat through the fragment.
 */
object CoachSheetKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CoachSheetContent(
        params: ComposeParams,
        viewModel: CoachViewModel,
        fragment: DraletoCoachFragment,
        request: CreateChatAndReplyRequest?,
        onClose: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        CoachComposeNavigationGraph(params, DestinationBackground(params.currentDestination))
    }
}
