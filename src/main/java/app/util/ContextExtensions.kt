package app.util

import android.content.Context
import androidx.activity.ComponentActivity
import units.UnitConverter

/** The activity behind this context (unwrapping context wrappers); null when there is none. */
fun Context.findActivity(): ComponentActivity? = app.ui.util.findActivity(this)

/** This value with [decimals] decimals, as the unit converter formats it. */
fun Double.formatDecimals(decimals: Int): String = UnitConverter.formatDecimals(this, decimals)
