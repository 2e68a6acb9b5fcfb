package Ae

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.VelocityPickerBottomSheet

/**
 * Click listener the minifier merged from the lambdas of several screens; [kind] picks the one to
 * run and [target] is the screen it acts on. Kind 17 is the pace section of the onboarding's goal
 * step: it opens the pace picker on the pace chosen so far (the step listens for its answer).
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            17 -> {
                val fragment = target as InitialOnboardingLastDataUserFragment
                VelocityPickerBottomSheet.newInstance(fragment.lastData?.velocity)
                    .show(fragment.parentFragmentManager, "VelocityPickerBottomSheet")
            }
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
