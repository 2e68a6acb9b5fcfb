package app.extensions

import android.util.Log
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** Whether the device has a working network connection (false while the fragment is detached). */
fun Fragment.isNetworkAvailable(): Boolean = context?.let { ViewUtils.isNetworkAvailable(it) } ?: false

/** Writes [message] to the debug log under [tag], naming this screen. */
fun Fragment.logDebug(message: String, tag: String) {
    Log.d(tag, "${javaClass.simpleName}: $message")
}
