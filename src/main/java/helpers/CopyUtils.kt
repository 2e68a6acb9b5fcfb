package helpers

import app.ui.actions2.SerializationUtils

/** Deep copies under the name the paywall's referral-code collector calls them by (SerializationUtils.deepCopy). */
object CopyUtils {
    @JvmStatic
    fun <T : Any> deepCopy(value: T): T = SerializationUtils.deepCopy(value)
}
