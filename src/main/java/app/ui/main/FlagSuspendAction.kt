package app.ui.main

import app.actions2.ListScrollState

/**
 * True calls show on the handler and false calls hide; nothing else happens.
 */
internal suspend fun flagSuspendAction(enabled: Boolean, handler: ListScrollState) {
    if (enabled) handler.show() else handler.hide()
}
