package app.calories

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.units.lbsToKg
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The target-weight sheet's save: the weight in [targetWeightState] (in the user's unit) becomes the
 * diet's target weight in kilograms, the user is saved through the screen's configuration view model
 * and the sheet closes.
 */
fun savePlanSettings(
    composeParams: ComposeParams,
    showSheet: MutableState<Boolean>,
    userState: MutableState<User>,
    targetWeightState: MutableDoubleState,
) {
    val user = userState.value
    val typed = targetWeightState.doubleValue
    user.diet.targetWeight = if (user.isImperialMassVolume) lbsToKg(typed) else typed
    userState.value = user
    composeParams.configurationPlanViewModel?.updateUser(user)
    showSheet.value = false
}
