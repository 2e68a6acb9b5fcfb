// Facebook SDK names the minifier left in package com.facebook, for the Kotlin files that use them:
// t_2 is the SDK's FacebookException.
package com.facebook

/** com.facebook.FacebookException */
typealias t_2 = FacebookException

/**
 * com.facebook.FacebookSdk's statics under the minifier's names: a() the application context, b()
 * the app id, c() the SDK's executor, q the Facebook domain, and the three feature switches the
 * feature manager turns on (l_2 custom-tab prefetching, m ignoring the app switch to a logged-out
 * app, n bypassing the app switch).
 */
object z_2 {
    @JvmStatic
    fun a(): android.content.Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun b(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun c(): java.util.concurrent.Executor = FacebookSdk.getExecutor()

    @JvmStatic
    val q: String
        get() = FacebookSdk.getFacebookDomain()

    @JvmStatic
    var l_2: Boolean
        get() = FacebookSdk.hasCustomTabsPrefetching
        set(value) {
            FacebookSdk.hasCustomTabsPrefetching = value
        }

    @JvmStatic
    var m: Boolean
        get() = FacebookSdk.ignoreAppSwitchToLoggedOut
        set(value) {
            FacebookSdk.ignoreAppSwitchToLoggedOut = value
        }

    @JvmStatic
    var n: Boolean
        get() = FacebookSdk.bypassAppSwitch
        set(value) {
            FacebookSdk.bypassAppSwitch = value
        }
}

/** The SDK's user settings: b() whether app events are logged automatically. */
object S_2 {
    @JvmStatic
    fun b(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
