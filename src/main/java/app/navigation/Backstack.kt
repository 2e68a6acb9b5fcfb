package app.navigation

/** The compose flows' back stack ([app.state.Backstack]) of screen keys of any type. */
typealias Backstack = app.state.Backstack<Any?>
