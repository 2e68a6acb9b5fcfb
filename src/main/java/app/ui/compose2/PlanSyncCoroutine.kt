package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState

/**
 * This always shows the sheet (as app.actions2.PlanSyncCoroutine's b()) and has no member path.
 */
suspend fun planSync(dataSource: ListScrollState) {
    dataSource.show()
}
