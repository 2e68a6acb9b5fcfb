/*
 * When invoked, kind 0 refreshes the plan data, sets the percent text to 100 % and dismisses the
 * dialog; any other kind only dismisses.
 */
package app.dialogs2

class ProgressFinishAction(private val fragment: ProgressPlanFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.refreshPlanData()
                fragment.binding!!.run {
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
