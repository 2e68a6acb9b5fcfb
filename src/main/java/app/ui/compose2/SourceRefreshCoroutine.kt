package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState

/**
 * Like planSync, this always expands the sheet fully.
 */
suspend fun sourceRefresh(dataSource: ListScrollState) {
    dataSource.expand()
}
