/*
 * Immutable holder that carries a single expiration date value.
 */
package app.coroutines

import java.util.Date

data class ReactivateDraletoPremiumData(
    val expirationDate       : Date
)
