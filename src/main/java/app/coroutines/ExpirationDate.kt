package app.coroutines

import java.util.Date

/**
 * When the user's premium access ends, as FetchExpirationDateUseCase works it out: the later of the
 * Qonversion entitlement's expiration and the coupon's end date (the epoch when neither is known).
 */
data class ExpirationDate(val date: Date)
