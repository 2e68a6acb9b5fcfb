package utils

import android.content.Context
import androidx.activity.ComponentActivity

/** The activity behind this context (app.ui.util.findActivity), null when there is none. */
fun Context.findActivity(): ComponentActivity? = app.ui.util.findActivity(this)
