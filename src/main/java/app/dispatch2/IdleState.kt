package app.dispatch2

/** The recipe sheet's state when no sheet is open or working. */
object IdleState
