package devicestorage

import android.content.Context
import android.content.SharedPreferences
import app.data.preferences.AppPreferences

/**
 * Where facts about the device are kept (for example "USER_DEVICE", true on a low-cost device,
 * which the plan's summary card reads to draw a lighter version). They go in the app's own
 * preferences file, the one AppPreferences reads.
 */
object DevicePreferences {
    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(AppPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE)
}
