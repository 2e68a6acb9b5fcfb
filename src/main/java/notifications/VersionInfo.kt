package notifications

import android.os.Build

/**
 * The device's Android version as the notification-permission step reads it before going on (its
 * value is not kept).
 */
object VersionInfo {
    @JvmStatic
    fun load(): String = Build.VERSION.RELEASE
}
