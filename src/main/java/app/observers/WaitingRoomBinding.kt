package app.observers

import android.widget.ProgressBar
import app.binding.PlanBinding

/**
 * The waiting room's loading bar, as the join-team case of DispatchAction reads it: the binding's
 * progressLoading, which WaitingRoomTeams shows while a team loads or is joined.
 */
val PlanBinding.loadingWaitingRoom: ProgressBar
    get() = progressLoading
