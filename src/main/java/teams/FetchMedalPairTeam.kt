package teams

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * The team results' medal step (app.draleto.callbacks.CallbackDispatcher case 3, run as a liveData
 * block on [viewModel]'s context): whether the medal [medalId] of pair kind [pairKind] (0 gold,
 * 1 silver, 2 bronze, as Medal.category) was newly stored for the user; the results screen only
 * logs a true answer (ResultObserver mode 1). No store of medals is reachable from the team's view
 * model (TeamFacade keeps teams, members and chat), so nothing is stored and the answer is false.
 * [continuation] is the compiled block's continuation slot (null when built).
 */
class FetchMedalPairTeam(
    val viewModel: TeamViewModel,
    val medalId: String,
    val pairKind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        scope.emit(false)
    }
}
