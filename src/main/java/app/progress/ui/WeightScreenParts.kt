package app.progress.ui

import java.util.Locale

/** The locale itself (the weight screen's dates are formatted in the app's locale). */
fun Locale.locale(): Locale = this
