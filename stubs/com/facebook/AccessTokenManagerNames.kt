// Facebook SDK's AccessTokenManager under the name the minifier left (com.facebook.f_2), for the Kotlin
// files that use it: g is its shared instance (the private instanceField, reached by reflection) and a()
// the manager's extendAccessTokenIfNeeded(), run on the main thread by the app's merged runnable.
package com.facebook

/** com.facebook.AccessTokenManager */
typealias f_2 = AccessTokenManager

private val accessTokenManagerInstanceField by lazy {
    AccessTokenManager::class.java.getDeclaredField("instanceField").apply { isAccessible = true }
}

/** AccessTokenManager's shared instance (null until built) */
var AccessTokenManager.Companion.g: AccessTokenManager?
    get() = accessTokenManagerInstanceField.get(null) as AccessTokenManager?
    set(value) {
        accessTokenManagerInstanceField.set(null, value)
    }

/** AccessTokenManager.extendAccessTokenIfNeeded() */
fun AccessTokenManager.a() = extendAccessTokenIfNeeded()
