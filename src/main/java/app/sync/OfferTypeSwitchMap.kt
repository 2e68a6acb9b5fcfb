package app.sync

import app.paywall.OfferType

/**
 * The branch number of each OfferType for the cancel-flow offer event, indexed by ordinal:
 * 1 the 40% annual discount, 2 the 50% monthly discount, 3 the extended seven free days.
 */
object OfferTypeSwitchMap {
    @JvmField
    val offerTypeMap: IntArray = IntArray(OfferType.entries.size).also { map ->
        map[OfferType.FOURTY_PERCENT_ANUALL_DISCOUNT.ordinal] = 1
        map[OfferType.MONTLY_DISCOUNT.ordinal] = 2
        map[OfferType.SEVEN_DAYS_FREE_EXTENDED.ordinal] = 3
    }
}
