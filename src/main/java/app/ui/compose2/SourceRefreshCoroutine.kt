package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState

/**
 * Like planSync, this always shows the sheet.
 */
suspend fun sourceRefresh(dataSource: ListScrollState) {
    dataSource.show()
}
