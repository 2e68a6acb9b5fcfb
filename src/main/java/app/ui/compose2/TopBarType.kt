package app.ui.compose2

/** The toolbar's trailing action under the name the import screen (ComposeScreenLambda kind 4) gives it. */
typealias TopBarType = ToolbarAction
