package app.ui.dialogs

/** The alerts' dialog-button action (kind 19: cancel), under the package this caller imports it from. */
typealias DialogAction = app.dialogs.DialogAction
