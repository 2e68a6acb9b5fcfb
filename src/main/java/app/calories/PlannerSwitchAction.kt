/*
 * Handles a click on a planner control in one of two ways chosen by the branch number. Branches 0
 * and 1 turn the planner on, set the switch state to true and save that setting. Any other branch
 * vibrates if enabled, then opens a dialog showing the total water volume of the DailyRecord held
 * in the switch state.
 */
package app.calories

import androidx.compose.runtime.MutableState
import app.dialogs2.DataObserver
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class PlannerSwitchAction(
    private val user: User,
    private val composeParams: ComposeParams,
    private val switchState: MutableState<Any>,
    private val branch: Int
) : Function0<Unit> {

    /**
     * Uses branch 2, so an action built this way always takes the water dialog path.
     */
    constructor(composeParams: ComposeParams, user: User, switchState: MutableState<Any>) : this(
        user = user,
        composeParams = composeParams,
        switchState = switchState,
        branch = 2
    )

    override fun invoke() {
        when (branch) {
            0, 1 -> {
                user.diet.isPlannerOn = true
                // The also block writes true into the switch state before the pair is built, so
                // the UI flips as the setting is saved under the key "planificador".
                val pairs = arrayOf(Pair("planificador", true.also { switchState.value = it }))
                val map = hashMapOf(*pairs)
                composeParams.planViewModel!!.saveSettings(map, user)
            }

            else -> {
                ViewUtils.setVibration(
                    composeParams.fragment!!,
                    composeParams.sharedPreferencesDraleto!!.isPhoneVibrationEnabled
                )
                // Here the switch state must hold a DailyRecord, or the cast throws; the user's
                // imperial flag selects the unit for the total.
                val totalWater =
                    (switchState.value as DailyRecord).waterProgress.fetchTotalVolumeInML(
                        (switchState.value as DailyRecord).waterProgress, user.isImperialMassVolume
                    )
                val dialog = DataObserver.newInstance(
                    totalWater
                )
                dialog.show(composeParams.fragment!!.parentFragmentManager, "")
            }
        }
    }
}
