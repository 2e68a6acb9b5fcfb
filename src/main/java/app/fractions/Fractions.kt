package app.fractions

/** The value as a fraction text ("1/2", "1 1/4"), as the recipe's raw servings store it. */
fun Double.toFractionString(): String = app.chat.ui.decimalToFraction(this)
