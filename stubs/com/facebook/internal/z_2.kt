// The Facebook SDK's FetchedAppSettingsManager as the minifier left it (com.facebook.internal.z_2): e
// is its queue of settings callbacks (private in the SDK), c() loads the settings and answers them.
// Each queued callback is handed to the SDK's public getAppSettingsAsync.
package com.facebook.internal

import java.util.concurrent.ConcurrentLinkedQueue

object z_2 {
    /** The callbacks waiting for the app's settings. */
    @JvmField
    val e = ConcurrentLinkedQueue<FetchedAppSettingsManager.FetchedAppSettingsCallback>()

    /** Loads the app's settings and hands them to every waiting callback. */
    @JvmStatic
    fun c() {
        while (true) {
            val callback = e.poll() ?: return
            FetchedAppSettingsManager.getAppSettingsAsync(callback)
        }
    }
}
