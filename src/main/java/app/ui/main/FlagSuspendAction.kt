package app.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ListScrollState

/**
 * True calls show on the handler and false calls hide; nothing else happens.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun flagSuspendAction(enabled: Boolean, handler: ListScrollState) {
    if (enabled) handler.show() else handler.hide()
}
