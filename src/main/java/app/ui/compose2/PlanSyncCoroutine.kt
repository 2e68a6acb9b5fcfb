package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState

/**
 * This always expands the sheet fully and has no partial path.
 */
suspend fun planSync(dataSource: ListScrollState) {
    dataSource.expand()
}
