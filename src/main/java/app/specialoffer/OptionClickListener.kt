package app.specialoffer

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSpecialOfferFragment

/**
 * The special offer's product observer (CallbackDispatcher kind 27 observes the store's product
 * details with kind 1 once the products loaded): with products at hand the offer's texts and
 * prices are filled (the screen's setupViews); an empty answer leaves the screen as it is.
 */
class OptionClickListener(
    private val fragment: PayWallSpecialOfferFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val products = value as List<*>?
        if (products.isNullOrEmpty() || fragment.binding == null) return
        fragment.setupViews()
    }
}
