/*
 * A zero-argument supplier for the integration fragment. Variant 0 returns the user repository's
 * state. Variant 1 clicks the action text and returns Unit. Any other variant reports whether the
 * activity was opened from the level exercise fragment.
 */
package healthconnect

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

class FitIntegrationSupplier(
    private val fragment: GoogleFitIntegrationFragment,
    private val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> fragment.viewModel.repositories.userRepository.state
            1 -> {
                // binding is force-unwrapped, so this throws once the view is gone.
                fragment.binding!!.actionText.performClick()
                Unit
            }
            else -> {
                val activity = fragment.activity
                // A missing activity or intent yields false rather than null.
                activity?.intent?.getBooleanExtra("ARGS_IS_FROM_LEVEL_EXERCISE_FRAGMENT", false)
                    ?: false
            }
        }
    }
}
