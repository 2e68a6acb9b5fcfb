package app.actions2

import P0.h3_2

class PlanSyncCoroutine(
    @JvmField val planTabsScrollState: h3_2,
) : suspend (wl.B_2) -> Unit {
    /**
     * Each call of this suspend block calls b() on the captured state once.
     */
    override suspend fun invoke(scope: wl.B_2) {
        planTabsScrollState.b()
    }
}
