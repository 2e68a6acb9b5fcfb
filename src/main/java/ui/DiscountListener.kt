package ui

import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount

/**
 * Told how applying a temporary discount ended (PaywallViewModel.applyDiscount). Called on the
 * IO dispatcher.
 */
interface DiscountListener {
    /** The discount was saved for the signed-in user. */
    fun onDiscountApplied(discount: TemporaryDiscount)

    /** The discount could not be saved. */
    fun onDiscountFailed(failure: Throwable)
}
