package providers

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment

/**
 * The values the fast-type screen reads lazily: kind 14 whether there is a screen to go back to
 * (the fasting setup was not forced on the user, IS_FORCING_ONBOARDING); without one, leaving the
 * screen finishes the fasting activity.
 */
class LazyProvider(val fragment: ChooseFastFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> fragment.activity?.intent?.getBooleanExtra("IS_FORCING_ONBOARDING", false) != true
    }
}
