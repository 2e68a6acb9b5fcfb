package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope

/**
 * The plan page's reload after its user changed (DispatchLambda kind 20, launched by the page):
 * the planner of [params] reloads its user data and meals ([RefreshSuspend]).
 */
fun PlanRefreshBlock(params: ComposeParams): suspend (CoroutineScope) -> Unit =
    RefreshSuspend(params.planViewModel!!)
