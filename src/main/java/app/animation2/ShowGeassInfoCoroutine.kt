/*
 * After a 300 ms delay, and only if the device is online, stores ARGS_HAVE_TO_SHOW_GEASS_INFO as
 * false in the shared preferences and shows a GeassBottomSheet with empty arguments. When offline
 * nothing is written, so the flag keeps its value.
 */
package app.animation2

import android.os.Bundle
import bottomsheets.GeassBottomSheet
import android.util.Log
import app.ui.actions2.isDeviceConnectedToInternet
import kotlinx.coroutines.delay

internal suspend fun BarcodeScanFragment.showGeassInfo() {
    delay(300)
    Log.d("GeassShow", "info before")
    if (isDeviceConnectedToInternet()) {
        Log.d("GeassShow", "info after")
        val editor = sharedPreferences.prefs.edit()
        editor.putBoolean("ARGS_HAVE_TO_SHOW_GEASS_INFO", false)
        // apply() writes the change in the background and returns right away, so showing the sheet
        // does not wait for the write.
        editor.apply()
        val bottomSheet = GeassBottomSheet()
        bottomSheet.arguments = Bundle()
        bottomSheet.show(parentFragmentManager, "")
    }
}
