// Stand-in for androidx.core's ContextCompat device helpers (its Api34Impl) under the readable name the
// decompiled code gives them (device.DeviceContextCompat): the device id a context is bound to and a
// context for another device, both from API 34.
package device

import android.content.Context
import androidx.annotation.RequiresApi

object DeviceContextCompat {
    /** Context.getDeviceId() */
    @JvmStatic
    @RequiresApi(34)
    fun deviceIdOf(context: Context): Int = context.deviceId

    /** context.createDeviceContext(deviceId) */
    @JvmStatic
    @RequiresApi(34)
    fun createDeviceContext(deviceId: Int, context: Context): Context = context.createDeviceContext(deviceId)
}
