package app.ui.compose2

import app.actions2.ListScrollState

/**
 * This always syncs the whole plan and has no member-level path.
 */
suspend fun planSync(dataSource: ListScrollState) {
    dataSource.syncPlan()
}
