package app.coach

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/**
 * The coach fragment's actions by kind, as its compose content is handed them
 * (CoachComposeLambda: kind 5, the coach's close: its screen is left).
 */
class FragmentFactoryExtensionKt(private val fragment: DraletoCoachFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
