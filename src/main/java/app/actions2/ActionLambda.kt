/*
 * Implements one zero-argument function object whose behaviour is chosen by an integer kind, with
 * receiver and argument holding whatever that kind casts them to. invoke switches on kind, casts
 * both fields to the types that branch expects, then drives view models, fragments, Compose state
 * or plain callbacks. A mismatched pair throws ClassCastException only when invoked, not at
 * construction. Most branches return Unit; kinds 0 and 1 return true, and the fallback branch
 * returns a g1.a_2 built from a search over slot data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import callbacks.FragmentDataCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.CreateFoodWithPhotoFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import extensions.observeOnce
import fasting.FastFragment
import fasting.FastFragmentCallback
import app.food.viewmodel.FoodViewModel
import handlers.StateValueHandler
import healthconnect.HealthConnectManager
import health.PermissionsRequest
import mealplan.MealPlanBuilder
import progress.BodyMeasuresIoBlock
import progress.BodyMeasuresViewModel
import progress.ProgressViewModel
import progress.SaveCheckInBlock
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import progresstab.ProgressFragmentCallback
import recipedetail.RecipeDetailFragment
import recipe.RecipeDetailViewModel
import streaks.StreaksShareDialog
import utils.isNetworkAvailable
import app.ui.actions2.showMessage

import androidx.compose.material3.TooltipState
import P0.g2_2
import P0.h3_2
import androidx.compose.material3.SheetValue as i3_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref
import T0.*
import P0.d
import g1.d
import yl.f
import kotlinx.coroutines.Dispatchers

/**
 * All three fields are fixed at construction and read only by invoke. One instance can be invoked
 * repeatedly, and each call reads mutable holders such as state values, Ref cells and fragment
 * views afresh.
 */
class ActionLambda(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Swaps the order so state becomes receiver and scope becomes argument, matching the casts in
     * kind 1.
     */
    constructor(scope: CoroutineScope, state: TooltipState) :
            this(state, scope, 1)

    /**
     * Any kind outside 0..28, negatives included, falls into the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The h function on sheetState.d is called with PartiallyExpanded. Only a true result
            // launches g2_2 in the scope, and the branch returns true either way.
            val sheetState = receiver as h3_2
            @Suppress("UNCHECKED_CAST")
            if ((sheetState.d.h as (i3_2) -> Boolean)(i3_2.PartiallyExpanded)) {
                (argument as CoroutineScope).launch(block = g2_2(sheetState, null))
            }
            true
        }
        1 -> {
            (argument as CoroutineScope).launch(block = Q0.A_2(receiver as TooltipState, null))
            true
        }
        2 -> {
            val viewModel = receiver as FoodViewModel
            val state = argument as T0.b0_2
            // Sharing is skipped while the UI state reports loading or when no food is selected.
            // The state value is read again for the share call.
            if (!(state.value as FoodUiState).isLoading()) {
                (viewModel.selectedItem.value as Food?)?.let { food ->
                    (state.value as FoodUiState).shareFood(food, "food")
                }
            }
            Unit
        }
        3 -> {
            val viewModel = receiver as MealPlanBuilder
            val item = argument as RepetitiveRegularItem
            viewModel.applyRepetitiveItem(item)
            Unit
        }
        4 -> {
            val activity = receiver as Context
            val intent = argument as Intent
            activity.startActivity(intent)
            Unit
        }
        5 -> {
            // The view model is read from the Ref cell at invoke time, so an assignment made after
            // this object was built is seen. A null cell does nothing, and a null form state
            // passes null to updateZalreTecForm.
            val viewModelHolder = receiver as Ref.ObjectRef<*>
            val vm = viewModelHolder.element as BodyMeasuresViewModel?
            vm?.updateZalreTecForm(
                vm.zalreTecFormState.value?.copy(
                    zalreTecImmutable = argument as ZalreTecImmutable
                )
            )
            Unit
        }
        6 -> {
            val pair = argument as T0.a0_2
            (receiver as T0.s_2).L(pair.a, pair.g, pair.b, true)
            Unit
        }
        7 -> {
            val pair = receiver as c0.K_2<*>
            val callback = argument as T0.A_2
            val words = pair.a
            val results = pair.b
            var word = 0
            // Words 0 through size-2 are scanned. With fewer than two words passCount is negative
            // and nothing is visited.
            val passCount = words.size - 2

            if (passCount < 0) Unit else while (true) {
                val original = words[word]
                // Each word is combined with its own complement shifted left by 7 and with the
                // constant. A word whose result equals the constant is skipped whole.
                val masked = original and (original.inv() shl 7) and -9187201950435737472L
                if (masked != -9187201950435737472L) {
                    // safeWordIndex is zero only on the last scanned word, where inv() ushr 31
                    // yields 1 and index is 7. On earlier words it is negative, the shift yields
                    // 0, and all 8 bytes are checked.
                    val safeWordIndex = word - passCount
                    // the last word may hold fewer than 8 slots
                    val index = 8 - (safeWordIndex.inv() ushr 31)

                    for (i in 0 until index) {
                        // Byte i of the word is extracted. A value under 128 reports results at
                        // word*8+i; for example, word 2, byte 3 gives index 19.
                        val low = original shr (i shl 3) and 255L
                        if (low < 128) {
                            callback.B(results[((word shl 3) + i)])
                        }
                    }
                    // After the shortened last word the scan stops.
                    if (index != 8) break
                }
                if (word == passCount) break
                word++
            }
            Unit
        }
        8 -> {
            val user = receiver as User
            val viewModel = argument as ProgressViewModel
            val preferences = user.preferences
            var updatedPrefs: Preferences? = null
            if (preferences != null) {
                // The date is written into the user's own preferences before copying, so both the
                // original and the copy carry it. updatedPrefs stays null when the user has no
                // preferences, and the !! below then throws NullPointerException.
                preferences.caloriesAndMacrosPreference.lastAutomaticCaloriesAdjustmentDate = Date()
                updatedPrefs = preferences.copy()
            }
            viewModel.updatePreferences(updatedPrefs!!, Date())
            Unit
        }
        9 -> {
            (receiver as StateValueHandler).invoke((argument as T0.b0_2).value)
            Unit
        }
        10 -> {
            val manager = receiver as HealthConnectManager
            val callback = argument as I0.a_2
            manager.requestPermissions(PermissionsRequest, callback)
            Unit
        }
        11 -> {
            val params = receiver as ComposeParams
            val context = argument as Fragment
            // Logging is skipped without an analytics manager. Any exception from it is printed,
            // so the dialog below is still shown.
            params.draletoAnalyticsmanager?.let { manager ->
                try {
                    Log.d("LogEvent", "=========== setStreaksWeeklyShare ===============")
                    manager.getEventLogger().logEvent(Bundle(), "streaksWeeklyShare")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Shown on the parent fragment manager with an empty tag.
            StreaksShareDialog().show(context.parentFragmentManager, "")
            Unit
        }
        12 -> {
            val fragment = receiver as RecipeDetailFragment
            @Suppress("UNCHECKED_CAST")
            val foods = argument as ArrayList<Food?>
            // Foods are assigned before setupViews so the rebuilt views read the new list.
            fragment.recipeItem.foods = foods
            fragment.setupViews()
            Unit
        }
        13 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = receiver as (Any?) -> Unit
            // Unlike kind 18, a null argument is passed through to the callback.
            callback(argument)
            Unit
        }
        14 -> {
            // The menu opens only when the held value is a non-null ImageView to anchor it. Any
            // other non-null value throws ClassCastException.
            val coordinateInfo = receiver as T0.b0_2
            val state = argument as RecipeUiState
            (coordinateInfo.value as ImageView?)?.let { anchor ->
                state.openCoverMenuCreateByUser(anchor)
            }
            Unit
        }
        15 -> {
            val state = receiver as RecipeUiState
            val focusRequester = argument as androidx.compose.ui.focus.FocusRequester
            if (!state.isLoading()) {
                focusRequester.requestFocus()
            }
            Unit
        }
        16 -> {
            val state = receiver as RecipeUiState
            val ingredient = argument as RecipeIngredientUiState
            state.actionOpenIngredient(ingredient)
            Unit
        }
        17 -> {
            val viewModel = receiver as RecipeDetailViewModel
            val state = argument as T0.b0_2
            val currentState = state.value as RecipeUiState
            if (!currentState.isLoading()) {
                if ((viewModel.uiState.value as RecipeUiState).recipe != null) {
                    // Sharing needs a non-loading state and a recipe in the view model's own
                    // state. The type string is geass or recipe, chosen by isGeassRecipe.
                    val shareType = if ((state.value as RecipeUiState).isGeassRecipe()) "geass" else "recipe"
                    (state.value as RecipeUiState).shareRecipe(shareType)
                }
            }
            Unit
        }
        18 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = receiver as (Any) -> Unit
            // The !! throws NullPointerException before the callback runs when the argument is
            // null.
            callback(argument!!)
            Unit
        }
        19 -> {
            val fragment = receiver as ProgressFragment
            val checkInData = argument as CheckInData
            // Without a network only the error message is shown. With one, the save runs only
            // while the fragment has a view, since viewLifecycleOwner throws otherwise. The
            // liveData block runs in the view model's coroutine context, and
            // ProgressFragmentCallback with code 1 receives its result.
            if (isNetworkAvailable(fragment)) {
                fragment.view?.let {
                    val viewModel = fragment.getProgressViewModel()
                    observeOnce(
                        liveData(viewModel.coroutineContext, block = SaveCheckInBlock(viewModel, null, checkInData)),
                        fragment.viewLifecycleOwner, ProgressFragmentCallback(fragment, 1))
                }
            } else {
                showMessage(fragment, fragment.getString(R.string.error_message))
            }
            Unit
        }
        20 -> {
            val fragment = receiver as ProgressFragment
            val result = argument as InsertWeightResponse
            var updatedPreferences: Preferences? = null
            // Uses the same date stamp and copy as kind 8. With no user view model or no
            // preferences, the !! below throws. The registration date falls back to now when there
            // is no current daily record.
            fragment.mUserViewModel?.preferences?.let { preferences ->
                preferences.caloriesAndMacrosPreference.lastAutomaticCaloriesAdjustmentDate = Date()
                updatedPreferences = preferences.copy()
            }
            fragment.getProgressViewModel().updatePreferences(
                updatedPreferences!!,
                fragment.mCurrentDailyRecordViewModel?.registrationDate ?: Date()
            )
            // Progress is refreshed after the preference update has been issued.
            fragment.refreshProgress()
            Unit
        }
        21 -> {
            val fragment = receiver as ShowRecordsFragment
            val checkInData = argument as CheckInData
            if (isNetworkAvailable(fragment)) {
                // Unlike kind 19, the adapter is refreshed before saving and no view check is
                // made. The result callback carries the check-in data with code 17.
                fragment.rvRecordAdapter.notifyDataSetChanged()
                val viewModel = fragment.getProgressViewModel()
                observeOnce(
                    liveData(viewModel.coroutineContext, block = SaveCheckInBlock(viewModel, null, checkInData)),
                    fragment.viewLifecycleOwner, FragmentDataCallback(fragment, checkInData, 17))
            } else {
                showMessage(fragment, fragment.getString(R.string.error_message))
            }
            Unit
        }
        22 -> {
            val feedback = argument as androidx.compose.ui.hapticfeedback.HapticFeedback
            val viewModel = receiver as BodyMeasuresViewModel?
            viewModel?.setActive(false)
            viewModel?.let { vm ->
                vm.viewModelScope.launch(Dispatchers.IO, block = BodyMeasuresIoBlock(vm, null))
            }
            feedback.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.GestureEnd)
            Unit
        }
        23 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = receiver as ((Any?) -> Unit)?
            callback?.invoke((argument as ProgressTrackerWidgetUi).widgetId)
            Unit
        }
        24 -> {
            val fragment = receiver as CreateFoodWithPhotoFragment
            // With no host activity, both setResult and finish are skipped. The food is stored as
            // Serializable under ARGS_FOOD, so a Food that is not Serializable throws
            // ClassCastException.
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("ARGS_FOOD", (argument as Food) as Serializable)
            })
            fragment.activity?.finish()
            Unit
        }
        25 -> {
            val fragment = receiver as ScanFoodWithPhotoFragment
            // Uses the same result protocol as kind 24.
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("ARGS_FOOD", (argument as Food) as Serializable)
            })
            fragment.activity?.finish()
            Unit
        }
        26 -> {
            val activityResult = receiver as androidx.activity.result.ActivityResult
            val fragment = argument as ScanFoodWithPhotoFragment
            // A missing result intent or extra yields an empty barcode rather than null.
            val barcode = activityResult.data?.getStringExtra("ARGS_BARCODE").orEmpty()
            // postValue hands the pair (true, barcode) to observers later on the main thread.
            fragment.getScanFoodViewModel().barcodeResult.postValue(true to barcode)
            fragment.isBarcodeScanPending = false
            // Prints the host activity's IS_NEW_BARCODE flag, or null when there is no activity or
            // intent.
            println("putExtra ${fragment.activity?.intent?.getBooleanExtra("IS_NEW_BARCODE", false)}")
            Unit
        }
        27 -> {
            val fragment = receiver as FastFragment
            val selectedFast = argument as Fast
            // The update is observed only while the view exists, since viewLifecycleOwner needs
            // it.
            if (fragment.view != null) {
                observeOnce(fragment.fastingViewModel.updateFast(selectedFast),
                    fragment.viewLifecycleOwner, FastFragmentCallback(fragment, 1))
            }
            Unit
        }
        28 -> {
            (receiver as yl.l).f(argument)
            Unit
        }
        else -> {
            // Searches the slot data for the first column or slot whose key is identical (===) to
            // argument, or is a T0.F0_2 whose a is argument. The result list is then built from
            // that position.
            val scope = (receiver as g1.d_2).d
            val result = scope.c
            val group = result.g()

            val operationKey = try {
                var column = 0
                var operationKey: g1.i_2? = null

                // Each column is checked first at column level through l and n, then slot by slot.
                outer@ while (column < result.e) {
                    if (group.l(column)) {
                        val keyValue = group.n(column)
                        if (keyValue === argument || (keyValue as? T0.F0_2)?.a === argument) {
                            operationKey = g1.i_2(column, null)
                            break
                        }
                    }

                    val slots = group.b
                    val group2 = T0.M0_2.c(slots, column)
                    // The slot range runs from group2 to the next column's start, read at stride 5
                    // from entry (column+1)*5+4. For example, column 2 reads index 19. The last
                    // column ends at group.e instead. An empty or negative range scans nothing.
                    val endSlot = if (column + 1 < group.c) slots[(column + 1) * 5 + 4] else group.e
                    for (slot in 0 until endSlot - group2) {
                        val slotKey = group.h(column, slot)
                        if (slotKey === argument || (slotKey as? T0.F0_2)?.a === argument) {
                            operationKey = g1.i_2(column, slot)
                            // break@outer leaves both loops, so the first match wins.
                            break@outer
                        }
                    }

                    column++
                }

                operationKey
            } finally {
                // c() is called in finally so it runs even if the search throws. The second object
                // from g() below is handled the same way.
                group.c()
            }

            // With no match the list is Qj.w_2.d. Otherwise the matched column and slot, where
            // slot is null for a column-level match, feed Zd.r_2.u0, and that result is combined
            // with scope.N().
            val list = if (operationKey != null) {
                val selection = operationKey
                val group2 = result.g()
                val operationsToOpeners = try {
                    Zd.r_2.u0(group2, selection.a, selection.b)
                } finally {
                    group2.c()
                }
                Qj.o_2.c1(operationsToOpeners, scope.N())
            } else {
                Qj.w_2.d
            }
            // The list is wrapped in g1.a_2 as this branch's return value.
            g1.a_2(list)
        }
    }
}
