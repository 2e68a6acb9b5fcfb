@file:JvmName("UserRegion")

package region

import app.analytics.flags.UserSession

/**
 * The country of the signed-in user (User.country, the code the nutrition labels compare with the
 * salt countries); empty while no user is read.
 */
val userCountry: String
    get() = UserSession.currentUser?.country ?: ""
