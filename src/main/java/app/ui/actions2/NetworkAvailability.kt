package app.ui.actions2

import android.content.Context

/** Whether the device has a usable network connection (ViewUtils.isNetworkAvailable). */
fun isNetworkAvailable(context: Context): Boolean = ViewUtils.isNetworkAvailable(context)
