package app.ui.insets

/** The sheets' coordinator insets listener under the name SheetDialog's default kind uses. */
typealias InsetsHandler = app.listeners.ModeInsetsListener
