package app.constants

import app.locale.DiscountConstants

/** Kinds of temporary discount, by their type number. */
object DiscountTypes {
    /**
     * True for the discounts on the premium subscription the plan's discount banner offers: the
     * cancellation and expiry offers (DiscountConstants.isSupportedId) and the plain discounts of
     * types 1, 3 and 9.
     */
    @JvmStatic
    fun isPremiumDiscount(type: Int): Boolean = DiscountConstants.isSupportedId(type) || type == 1 || type == 3 || type == 9
}
