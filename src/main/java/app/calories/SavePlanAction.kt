/*
 * Handles the save button of the calories and macros plan. The save goes ahead only for a state
 * code of 99, 100 or 101, and only for a premium user. The protein goal is checked against three
 * times the user's last weight before anything is saved; a goal at or above that shows a
 * confirmation dialog whose accept button hands every state to ComposeActionLambda. Otherwise the
 * button is disabled and dimmed, and a loading flag is raised. The fats, carbs and protein goals
 * are then parsed from their text fields into the user's calorie preferences and sent to the plan
 * view model together with the notes.
 */
package app.calories

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.ui.extractNumbers
import app.databasetab.ComposeActionLambda
import app.helpers.AppHelpers
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavePlanAction(
    val stateRef: IntRef,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val composeParams: ComposeParams,
    val resultState: MutableState<Any?>,
    val proteinState: MutableState<TextFieldValue>,
    val userState: MutableState<User>,
    val isEnabledState: MutableState<Boolean>,
    val alphaState: MutableFloatState,
    val isLoadingState: MutableState<Boolean>,
    val fatsState: MutableState<TextFieldValue>,
    val carbsState: MutableState<TextFieldValue>,
    val notesState: MutableState<String>
) : Function0<Any?> {

    /**
     * Runs each check in order and returns Unit at the first one that stops it, so a save happens
     * only after every check passes.
     */
    override fun invoke(): Any? {
        // Any other state code shows a toast and launches CarouselPageChangeCallback on
        // `resultState` in the given scope, and nothing is saved.
        if (stateRef.element != 100 && stateRef.element != 99 && stateRef.element != 101) {
            Toast.makeText(context, context.getString(R.string.appConfigurationQualityRecomanded), Toast.LENGTH_SHORT).show()
            coroutineScope.launch(block = CarouselPageChangeCallback(resultState, null))
            return Unit
        }

        val homeViewModel = composeParams.menuSharedViewModel

        // The premium check reads the user from the shared view model's live data, not from
        // `userState`. A null view model or null user value throws here.
        val user = homeViewModel!!.userLiveData.value!! as User
        if (!user.isPremium) {
            AppHelpers.startFragmentActivity(
                composeParams = composeParams,
                keyString = "CALORIES_AND_MACROS_SETTINGS"
            )
            return Unit
        }

        val proteinText = proteinState.value.text
        // The protein goal is read from the digits in the field text, not from a stored number; a
        // field without digits counts as 0, as the sheet's total counts it.
        val protein = extractNumbers(proteinText).ifEmpty { "0" }.toDouble()
        val weight = userState.value.lastWeight.value
        // A protein goal of three times the body weight or more asks for confirmation first
        if (weight != null && protein >= weight.toDouble() * 3.0) {
            // For example, with a last weight of 70 the threshold is 210. A protein field of "210
            // g" opens this dialog, and this call returns without disabling the button or writing
            // any goal.
            val fragment = composeParams.fragment
            val string = context.getString(R.string.warning)
            ViewUtils.showAlertDialog(
                fragment = fragment!!,
                alertDialogObject = AlertDialogObject(
                    title = string,
                    message = context.getString(R.string.proteinRecomandation),
                    textButtonLeft = context.getString(R.string.cancel),
                    textButtonRight = context.getString(R.string.accept),
                    onClickRightButton = ComposeActionLambda(composeParams, isEnabledState, alphaState, isLoadingState, userState, fatsState, carbsState, proteinState, notesState)
                )
            )
            return Unit
        }


        // These three flags are set before the goals are written. Nothing in this method sets them
        // back.
        isEnabledState.value = false
        alphaState.floatValue = 0.8f
        isLoadingState.value = true

        val preferences = userState.value.preferences!!

        val rawCalories = preferences.caloriesAndMacrosPreference.caloriesGoal
        println("GOALCALORIES $rawCalories")
        // Each goal comes from the digits of its field text, and a field with no digits becomes 0.
        // `extractCaloriesPreferences` is called again for each assignment, always on the current
        // `userState` value.
        AppHelpers.extractCaloriesPreferences(
            user = userState.value
        ).fatsGoal = extractNumbers(
            fatsState.value.text
        ).ifEmpty { "0" }.toDouble()
        AppHelpers.extractCaloriesPreferences(
            user = userState.value
        ).carbsGoal = extractNumbers(
            carbsState.value.text
        ).ifEmpty { "0" }.toDouble()
        // Protein is parsed again from the same field text as the check above, so it gets the same
        // value as `protein`.
        AppHelpers.extractCaloriesPreferences(
            user = userState.value
        ).proteinsGoal = extractNumbers(
            proteinState.value.text
        ).ifEmpty { "0" }.toDouble()

        val configurationPlanViewModel = composeParams.configurationPlanViewModel
        // When no plan view model is present, the goals are only assigned and `updateUserGoals` is
        // not called.
        if (configurationPlanViewModel != null) {
            configurationPlanViewModel.updateUserGoals(user = userState.value, notes = notesState.value)
        }


        return Unit
    }
}
