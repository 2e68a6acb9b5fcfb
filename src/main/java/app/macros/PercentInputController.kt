package app.macros

/**
 * A macro's percent field on the macro distribution screen (ScreenObserver 6 turns the field off
 * when the distribution is fixed): [keepValue] keeps the field's text when it is turned off, else
 * it goes back to "0%".
 */
class PercentInputController(var keepValue: Boolean = false)
