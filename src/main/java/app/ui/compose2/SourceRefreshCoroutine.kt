package app.ui.compose2

import app.actions2.ListScrollState

/**
 * Like planSync, this always refreshes the whole plan.
 */
suspend fun sourceRefresh(dataSource: ListScrollState) {
    dataSource.syncPlan()
}
