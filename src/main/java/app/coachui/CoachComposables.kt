package app.coachui

import androidx.compose.runtime.Composer
import app.coach.CoachViewModel
import coachui.ChatInfo
import content.ComposableContent

// Written from app.compose.lambda.ComposeActionLambda (kind 15), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object CoachComposables {
    /** The coach's slot for [state] (the view model's UI state) between [header] and [footer]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun composeScopedSlot(
        viewModel: CoachViewModel, state: ChatInfo?, header: ComposableContent?, footer: ComposableContent?,
        composer: Composer, changed: Int,
    ) {
    }
}
