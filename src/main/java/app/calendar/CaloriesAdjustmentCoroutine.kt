/*
 * Shows at most one calorie-adjustment prompt for a weight-insert response, using
 * adjustmentShownState as a once-only latch. It goes on only when the response has an
 * advancePercentage, hasChanged is true and the latch is still false. With automatic adjustment
 * enabled, a bottom sheet tagged ChangeCaloriesDialog is shown when the response asks for it and
 * none is already attached. Otherwise, after 14 or more days since the last automatic adjustment,
 * an event is logged and an alert dialog is shown. The latch is then set whether or not anything
 * appeared.
 */
package app.calendar

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.helpers2.ActivityHolder
import app.actions2.ActionLambda
import checkin.CheckInBottomsheetFragment
import app.health.HealthManager
import app.progress.CheckInViewModel
import app.progress.ProgressTrackerViewModel
import androidx.compose.runtime.MutableState
import app.time.TimeProvider
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import kotlin.jvm.internal.Ref
import unnamed.LogFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

suspend fun runCaloriesAdjustment(weightResponseState:MutableState<InsertWeightResponse?>?, context:Context, userState:MutableState<User?>?, activity:ActivityHolder?, dependencyRef:Ref.ObjectRef<Any?>, nutritionRepositoryRef:Ref.ObjectRef<Any?>, adjustmentShownState:MutableState<Boolean>) {
    val weightResponse:InsertWeightResponse? =
        weightResponseState?.value
    if (weightResponse != null && weightResponseState != null && weightResponseState.value?.advancePercentage
        != null
    ) {
        if (weightResponseState.value?.hasChanged == true
        ) {
            if (!adjustmentShownState.value) {
                val response:InsertWeightResponse =
                    weightResponseState.value!!
                // From here on, a null user, a null activity, a null view-model reference or a
                // wrong type in any of them throws instead of returning quietly.
                val user:User = userState!!.value!!
                val progressVM:ProgressTrackerViewModel = dependencyRef.element as ProgressTrackerViewModel
                val caloriesAdjustmentVM:CheckInViewModel = nutritionRepositoryRef.element!! as CheckInViewModel
                val analyticsManager:HealthManager = progressVM.healthManager
                val mainActivity:MenuActivity = activity!! as MenuActivity
                val lastAdjust:Date? =
                    user.preferences?.caloriesAndMacrosPreference?.lastAutomaticCaloriesAdjustmentDate
                // Whole days since the last automatic adjustment, 0 when there was none.
                val daysSinceLastAdjust:Int = if (lastAdjust == null) {
                    0
                } else {
                    (TimeUnit.MILLISECONDS.toDays(TimeProvider.currentTimeMillis() - lastAdjust.getTime()).toInt())
                }
                // Missing preferences count as disabled, so neither prompt can appear, yet the
                // latch below is still set.
                val autoAdjustEnabled:Boolean = user.preferences?.caloriesAndMacrosPreference?.isAutomaticCaloriesAdjustmentEnabled ?: false
                val apiCalories:Int =
                    response.caloriesToAdd
                val fragmentManager:FragmentManager = mainActivity.getSupportFragmentManager()
                // Looking up the tag keeps a second bottom sheet from stacking on one that is
                // already attached.
                val dialog:Fragment? =
                    fragmentManager.findFragmentByTag("ChangeCaloriesDialog")
                if (autoAdjustEnabled
                    && response.showCaloriesChanged
                    && dialog == null
                ) {
                    val checkinBottomsheetFragment:CheckInBottomsheetFragment = CheckInBottomsheetFragment()
                    val arguments:Bundle = Bundle()
                    checkinBottomsheetFragment.setArguments(arguments)
                    checkinBottomsheetFragment.show(mainActivity.getSupportFragmentManager(), "ChangeCaloriesDialog")
                } else {
                    // This branch is also reached when the sheet is already attached, and the
                    // alert can still show then. Days are truncated, so 13 days and 23 hours gives
                    // 13 and shows nothing, while 14 days gives 14. No prior date gives 0, so the
                    // alert never fires in that case.
                    if (autoAdjustEnabled
                        && daysSinceLastAdjust >= 14
                    ) {
                        LogFormatter.logEvent(analyticsManager.getFirebaseAnalytics(), "metabolicAdjustmentShow")
                        val titleString:String = context.getString(2132021678)
                        val titleText:String = context.getString(2132021679)
                        val buttonString:String = context.getString(2132022027)
                        val buttonText:String = context.getString(2132019830)
                        // The dialog carries two actions: ActionLambda with the user, the check-in
                        // view model and kind 8, and MetabolicAdjustmentAction with the calories
                        // to add from the response.
                        ViewUtils.showAlertDialog(activity, AlertDialogObject(titleString, titleText, 2131231323, buttonString, buttonText, null, null, ActionLambda(user, caloriesAdjustmentVM, 8), MetabolicAdjustmentAction(analyticsManager, progressVM, user, apiCalories), null, null, false, false, false, null, null, false), false)
                    }
                }
                // This is set after either path, including when no prompt was shown, so later runs
                // stop at the check above.
                adjustmentShownState.value = true
            }
        }
    }
}
