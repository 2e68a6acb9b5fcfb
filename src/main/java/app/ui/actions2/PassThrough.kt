package app.ui.actions2

/** The value itself: the screens call it where the minified code kept a value alive without using it. */
fun <T> T.passThrough(): T = this
