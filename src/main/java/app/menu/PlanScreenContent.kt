/*
 * Passes steps, vm, animAll and onFinish to AnimatedStepList; both typ branches make the same
 * call, and a null vm throws at the !!.
 */
package app.menu

import androidx.compose.runtime.Composable
import app.planner2.PlannerViewModel
import app.steps.AnimatedStepList
import java.util.ArrayList

@Composable
fun PlanScreenContent(typ: Int = 0, steps: ArrayList<PlanAttribute> = arrayListOf(), vm: PlannerViewModel? = null, animAll: Boolean = false, onFinish: () -> Unit = {}) {
    if(typ == 0) {
        AnimatedStepList(steps, vm!!, animAll, onFinish)
    }else{
        AnimatedStepList(steps, vm!!, animAll, onFinish)
    }
}
