/*
 * Returns a value for the fastic main fragment, picked by kind: 0 re-enables the layout dimmed by
 * FastingClickListener action 4 and returns Unit, 1 builds ComposeParams from its view models, and
 * 2 or any other kind reads FITI_COACH or IS_FROM_SETTINGS from the activity intent.
 */
package app.fasting

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment

class SavePlanContinuation(
    private val fragment: FasticMainFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.binding!!.layout.isEnabled = true
                fragment.binding!!.layout.alpha = 1.0f
                return Unit
            }
            1 -> {
                 return ComposeParams(
                    fragment = fragment,
                    menuSharedViewModel = fragment.mMenuSharedViewModels,
                    fasticViewModel = fragment.fastingViewModel,
                )
            }
            2 -> {
                // A missing extra, intent or activity all yield false.
                return fragment.activity?.intent?.getBooleanExtra("FITI_COACH", false) == true
            }
            else -> {
                return fragment.activity?.intent?.getBooleanExtra("IS_FROM_SETTINGS", false) == true
            }
        }
    }

}
