package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.animation2.BarcodeScanFragment

/**
 * The app's receiver for the "key_event_action" broadcast (a hardware key pressed while the barcode
 * scanner is open), left by the minifier under this name; kind 1 is the scanner's: the key works as
 * its capture button (2131362577 in the capture container) while the camera is ready.
 */
class c_2(private val fragment: BarcodeScanFragment, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!fragment.isCameraReady) return
        val container: View = fragment.binding?.cameraControls?.captureContainer ?: return
        container.findViewById<View>(2131362577)?.performClick()
    }
}
