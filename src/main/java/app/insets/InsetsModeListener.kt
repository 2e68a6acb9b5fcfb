package app.insets

/** The sheets' coordinator insets listener under the name SheetDialog kind 16 uses. */
typealias InsetsModeListener = app.listeners.ModeInsetsListener
