package benefitslost

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ShowBenefitsLostFragment

/**
 * The button of the benefits-lost screen's "are you sure you want to cancel" notice (ObserverCallback
 * case 5, [kind] 2, "understood"): the notice only tells, so its button closes it and nothing else
 * happens on the screen.
 */
class BenefitsLostDialogListener(
    private val fragment: ShowBenefitsLostFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
