package app.ui.actions2

import android.content.Context

/** Whether the device has a usable network connection (ViewUtils.isNetworkAvailable). */
fun isNetworkAvailable(context: Context): Boolean = ViewUtils.isNetworkAvailable(context)

/** The same check from a screen, as the scanner's info sheet asks it (false while detached). */
fun androidx.fragment.app.Fragment.isDeviceConnectedToInternet(): Boolean = ViewUtils.isConnected(this)
