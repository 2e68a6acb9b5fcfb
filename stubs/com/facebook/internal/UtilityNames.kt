// The Facebook SDK's Utility statics under the name the minifier left (com.facebook.internal.J_2):
// J is runOnNonUiThread, m getBundleLongAsDate, A isNullOrEmpty. Each hands on to the SDK.
package com.facebook.internal

object J_2 {
    /** Utility.runOnNonUiThread(runnable) */
    @JvmStatic
    fun J(runnable: Runnable) = Utility.runOnNonUiThread(runnable)

    /** Utility.getBundleLongAsDate(bundle, key, dateBase) */
    @JvmStatic
    fun m(bundle: android.os.Bundle?, key: String?, dateBase: java.util.Date): java.util.Date? =
        Utility.getBundleLongAsDate(bundle, key, dateBase)

    /** Utility.isNullOrEmpty(text) */
    @JvmStatic
    fun A(text: String?): Boolean = Utility.isNullOrEmpty(text)
}
