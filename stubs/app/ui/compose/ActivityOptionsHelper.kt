// The options step of Compose's text-classification action (package app.ui.compose, a readable name
// the decompiler gave it): from API 34 a PendingIntent sent from a text toolbar action must allow its
// activity to start from the background, as Compose's own helper sets it.
package app.ui.compose

import android.app.ActivityOptions
import android.os.Build

object ActivityOptionsHelper {
    /** ActivityOptions.setPendingIntentBackgroundActivityStartMode(MODE_BACKGROUND_ACTIVITY_START_ALLOWED) */
    @JvmStatic
    fun prepare(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
