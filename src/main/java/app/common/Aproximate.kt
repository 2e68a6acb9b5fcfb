package app.common

import app.ui.util.AppUtils

/** This amount rounded half up to a whole number, as the plan's meal headers show totals (kcal, kJ, grams). */
fun Double.aproximate(): Int = AppUtils.roundToInt(this)
