/*
 * Shows the sheet when enabled is true and hides it otherwise; both calls suspend.
 */
package app.ui.main

import androidx.compose.material3.SheetState as ListScrollState

internal suspend fun choiceSuspendAction(enabled: Boolean, handler: ListScrollState){
    if (enabled) handler.show() else handler.hide()
}
