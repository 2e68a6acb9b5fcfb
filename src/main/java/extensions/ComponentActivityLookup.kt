package extensions

import android.content.Context
import androidx.activity.ComponentActivity
import app.ui.helpers2.AppUiHelpers

/** The activity this context belongs to (through its wrappers), or null outside one. */
fun Context.findComponentActivity(): ComponentActivity? = AppUiHelpers.findComponentActivity(this)
