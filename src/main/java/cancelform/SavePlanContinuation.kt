package cancelform

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ShowBenefitsLostFragment

/**
 * The benefits-lost step's deferred flags, read from its arguments on first use: kind 0 whether the
 * benefits are shown ("ARGS_SHOW_BENEFITS"), any other kind whether the exclusive offer follows
 * ("ARGS_SHOW_OFFER"). A missing bundle or key reads as false.
 */
class SavePlanContinuation(
    private val fragment: ShowBenefitsLostFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments?.getBoolean("ARGS_SHOW_BENEFITS", false) ?: false
        else -> fragment.arguments?.getBoolean("ARGS_SHOW_OFFER", false) ?: false
    }
}
