package app.animation2

import android.os.Bundle
import bottomsheets.GeassBottomSheet
import app.ui.actions2.isDeviceConnectedToInternet
import kotlinx.coroutines.delay

/**
 * After a 300 ms delay, shows a GeassBottomSheet with empty arguments through the parent fragment
 * manager, but only when the device is connected to the internet.
 */
internal suspend fun BarcodeScanFragment.showDialog() {
    delay(300)
    if (isDeviceConnectedToInternet()) {
        val bottomSheet = GeassBottomSheet()
        bottomSheet.arguments = Bundle()
        bottomSheet.show(parentFragmentManager, "")
    }
}
