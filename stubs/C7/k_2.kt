// The Facebook SDK's InAppPurchaseManager as the minifier left it (C7.k_2): b its enabled flag
// (private in the SDK, kept here) and a() the start of purchase tracking, which hands on to the
// SDK's public enableAutoLogging (it sets its own flag and starts tracking).
package C7

import com.facebook.appevents.iap.InAppPurchaseManager
import java.util.concurrent.atomic.AtomicBoolean

object k_2 {
    /** Whether purchases are logged automatically. */
    @JvmField
    val b = AtomicBoolean(false)

    /** Starts tracking purchases. */
    @JvmStatic
    fun a() = InAppPurchaseManager.enableAutoLogging()
}
