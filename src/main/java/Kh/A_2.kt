package Kh

import androidx.compose.runtime.Composer
import app.pricing.ProductPriceState
import com.facebook.appevents.AppUtils

/**
 * Restart block of the discount screen's offer cards (the block their recompose scope runs again):
 * [kind] 0 is AppUtils.monthlyDiscountCard, 1 AppUtils.fortyPercentAnnualDiscountCard, each with the
 * products, offer and user name it was given and its own $changed flags with the force bit set. The
 * modifier is kept as the cards pass it; neither card takes one.
 */
class A_2(
    private val modifier: Any?,
    private val products: ArrayList<*>?,
    private val offer: ProductPriceState?,
    private val userName: String?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> AppUtils.monthlyDiscountCard(products, offer, userName, composer, flags)
            1 -> AppUtils.fortyPercentAnnualDiscountCard(products, offer, userName, composer, flags)
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
