/*
 * Dismisses the progress plan dialog when invoked. Kind 0 first shows the finished state
 * (completion animation, ready title, 100 %) and refreshes the plan data; any other kind only
 * dismisses.
 */
package app.dialogs2

import com.dalrivo.technologies.Draleto.R

class ProgressDismissAction(private val fragment: ProgressPlanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                with(fragment.binding!!) {
                    animationView.setAnimation(R.raw.animation_complete)
                    titleText.text = fragment.getString(R.string.your_personalized_plan_is_ready)
                    fragment.refreshPlanData()
                    percentText.text = "100 %"
                }
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
