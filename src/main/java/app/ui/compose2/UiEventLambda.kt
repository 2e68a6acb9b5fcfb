/*
 * Routes UI callbacks for several screens through one function class. A private primary
 * constructor stores an integer kind and six untyped slots, and each secondary constructor fixes
 * the kind and places its arguments into those slots in its own order. On invoke, the kind picks a
 * branch that casts the argument and the slots back to concrete types, reads or writes Compose
 * states and Ref holders, and calls view models, launchers or LazyListScope builders. Ref holders
 * are read when the function runs, not when it is built, so later assignments to them take effect.
 * Every branch returns Unit.
 */
package app.ui.compose2

import app.planner2.isPremium
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.coach.CoachViewModel
import healthconnect.HealthConnectManager
import app.healthconnect.HealthConnectPermissions
import app.healthconnect.HealthConnectRepository
import app.ui.calories.AutomaticAdjustment
import app.ui.calories.CaloriesCalculator
import app.ui.coach.CoachListItemContent
import app.ui.coach.CoachListSingletons
import app.ui.coach.LifecycleHelpers
import app.ui.common.ProfileActionLambda
import app.ui.components.ComponentSingletons
import app.ui.components.ItemKeyLambdas
import app.ui.dialogs.DialogActions
import app.ui.extensions.IdMappers
import app.ui.extensions.UiExtensions
import priveria.coroutines.PriveRiaViewModel
import app.ui.family.RemoveMemberBlock
import app.ui.lists.ListContentTypeLambda
import app.ui.lists.ListKeyLambda
import app.ui.menu.MenuSharedViewModel
import app.ui.plan.HealthSyncLiveDataBlock
import profile.ProfileViewModel
import app.ui.progress.ProgressViewModel
import app.ui.progress.list.ProgressListItemContent
import app.ui.progress.state.ProgressInputState
import app.ui.sections.SectionHeaderLambda
import observers.LiveDataObservers

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

import java.util.Date

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function object shared by several screens; [kind] selects the body that runs and
 * the captured values hold what that body needs.
 */
class UiEventLambda private constructor(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?
) : (Any?) -> Any {
    /**
     * Builds the eaten-calories handler for kind 2. The six states land in slots 1 to 6 in
     * argument order, which is the order in which the kind 2 branch casts them back.
     */
    constructor(
        eatCaloriesTextFieldValue: MutableState<*>,
        baseCaloriesTextFieldValue: MutableState<*>,
        calorieDeficitTextFieldValue: MutableState<*>,
        user: MutableState<*>,
        caloriesMaintenanceTextFieldValue: MutableState<*>,
        targetCaloriesTextFieldValue: MutableState<*>
    ) : this(
        2, eatCaloriesTextFieldValue, baseCaloriesTextFieldValue, calorieDeficitTextFieldValue, user,
        caloriesMaintenanceTextFieldValue, targetCaloriesTextFieldValue
    )

    /**
     * Builds the health-records list builder for kind 8. The slot order differs from the argument
     * order: recordsByType goes to slot 1, toDate to 2, repository to 3, fromDate to 4,
     * currentDate to 5 and onSelect to 6, matching the casts in the kind 8 branch.
     */
    constructor(
        recordsByType: MutableState<*>,
        repository: HealthConnectRepository?,
        fromDate: Date?,
        toDate: Date?,
        currentDate: Date?,
        onSelect: (Any?) -> Any?
    ) : this(8, recordsByType, toDate, repository, fromDate, currentDate, onSelect)

    /**
     * Builds the automatic-adjustment switch handler for kind 3. The slots are userCopy 1,
     * isAdjustmentActivated 2, context 3, params 4, record 5 and isRestoreLabelVisible 6.
     */
    constructor(
        params: ComposeParams,
        record: DailyRecord?,
        context: Context,
        userCopy: MutableState<*>,
        isAdjustmentActivated: MutableState<*>,
        isRestoreLabelVisible: MutableState<*>
    ) : this(3, userCopy, isAdjustmentActivated, context, params, record, isRestoreLabelVisible)

    /**
     * Builds the weight-permission result handler for kind 5. The slots are progressViewModelRef
     * 1, weight 2, context 3, activity 4, weightId 5 and dialogResultRef 6.
     */
    constructor(
        activity: androidx.activity.ComponentActivity?,
        context: Context,
        progressViewModelRef: Ref.ObjectRef<*>,
        weight: WeightImmutable?,
        weightId: String?,
        dialogResultRef: Ref.ObjectRef<*>
    ) : this(5, progressViewModelRef, weight, context, activity, weightId, dialogResultRef)

    /**
     * Builds kind 9, which has no branch of its own and runs the final else branch of invoke. The
     * slots are isDraggableEnabled 1, selectedId 2, context 3, dataList 4, coachArgs 5 and
     * coachViewModel 6.
     */
    constructor(
        dataList: f1.p_2,
        selectedId: Long?,
        context: Context,
        coachArgs: Pj.q_2?,
        isDraggableEnabled: MutableState<*>,
        coachViewModel: CoachViewModel
    ) : this(9, isDraggableEnabled, selectedId, context, dataList, coachArgs, coachViewModel)

    /**
     * General form with the kind passed last. The first two arguments go to slots 3 and 4 and the
     * next two go to slots 1 and 2. For example, (a, b, c, d, e, f, 7) yields captured1 = c,
     * captured2 = d and captured3 = a. Kinds 0 and 7 have no named constructor, so outside this
     * class they can only be built through this one.
     */
    constructor(
        captured3: Any?,
        captured4: Any?,
        captured1: Any?,
        captured2: Any?,
        captured5: Any?,
        captured6: Any?,
        kind: Int
    ) : this(kind, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds the reorderable progress list for kind 6. The slots are listItemState 1,
     * showOnlyNonActiveData 2, list 3, progressViewModel 4, reorderableLazyListState 5 and
     * hapticFeedback 6.
     */
    constructor(
        list: List<*>?,
        progressViewModel: ProgressViewModel?,
        reorderableLazyListState: sh.calvin.reorderable.ReorderableLazyListState,
        hapticFeedback: HapticFeedback,
        listItemState: MutableState<*>,
        showOnlyNonActiveData: MutableState<*>
    ) : this(6, listItemState, showOnlyNonActiveData, list, progressViewModel, reorderableLazyListState, hapticFeedback)

    /**
     * Builds the family-member removal handler for kind 1. The slots are priveRiaUiState 1,
     * selectedMember 2, context 3, profileViewModelRef 4, familyViewModelRef 5 and
     * removalCallbackRef 6.
     */
    constructor(
        profileViewModelRef: Ref.ObjectRef<*>,
        priveRiaUiState: MutableState<*>?,
        familyViewModelRef: Ref.ObjectRef<*>,
        selectedMember: MutableState<*>,
        removalCallbackRef: Ref.ObjectRef<*>,
        context: Context
    ) : this(1, priveRiaUiState, selectedMember, context, profileViewModelRef, familyViewModelRef, removalCallbackRef)

    /**
     * Builds the Health Connect switch handler for kind 4. The slots are menuViewModelRef 1,
     * healthConnectManager 2, context 3, progressViewModelRef 4, launchHealthConnectActivity 5 and
     * permissionsCallbackRef 6.
     */
    constructor(
        progressViewModelRef: Ref.ObjectRef<*>,
        menuViewModelRef: Ref.ObjectRef<*>,
        healthConnectManager: HealthConnectManager,
        permissionsCallbackRef: Ref.ObjectRef<*>,
        context: Context,
        launchHealthConnectActivity: ActivityResultLauncher<*>
    ) : this(4, menuViewModelRef, healthConnectManager, context, progressViewModelRef, launchHealthConnectActivity, permissionsCallbackRef)

    /**
     * The argument type depends on the kind: a Boolean for 0, 3 and 4, a member for 1, a
     * TextFieldValue for 2, a Set<String> for 5, a PlacementScope for 7, and a LazyListScope
     * otherwise. A mismatched argument or slot makes the cast throw ClassCastException.
     */
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val isChecked = p as Boolean
                val context = captured3 as Context
                val params = captured4 as ComposeParams
                val isSyncExercisesEnabled = captured1 as MutableState<Boolean>
                val userDelegate = captured2 as State<User?>
                val responsePaywall = captured5 as ActivityResultLauncher<*>
                val requestPermissionsExercises = captured6 as ActivityResultLauncher<*>

                // Without a loaded user, the splash screen starts and the sync state is left
                // untouched.
                if (userDelegate.value == null) {
                    context.startActivity(Intent(context, SplashActivity::class.java))
                } else {
                    com.google.android.gms.internal.mlkit_common.a_2.w("EXERCISE-> ", "OnCheckedChanged", isChecked)
                    // Turning sync on without premium opens the paywall tagged HEALTH_SYNC. The
                    // branch then returns before reaching the sync state, so that state keeps its
                    // old value.
                    if (isChecked && userDelegate.value!!.isPremium() == false) {
                        val hostFragment = params.fragment!!
                        UiExtensions.showPaywall(hostFragment, null, ResultLauncherLambda(responsePaywall, 1), "HEALTH_SYNC", 1)
                        return Unit
                    }
                    if (isChecked) {
                        val configurationPlanViewModel = params.configurationPlanViewModel
                        if (configurationPlanViewModel != null) {
                            // The live data runs its block on the configuration view model's
                            // coroutine context. It is observed with the fragment's view lifecycle
                            // owner and handed the sync state, params, context and permission
                            // launcher. When the configuration view model is null, turning sync on
                            // does nothing here.
                            val data = liveData(
                                configurationPlanViewModel.coroutineContext,
                                block = HealthSyncLiveDataBlock(configurationPlanViewModel, null)
                            )
                            LiveDataObservers.observe(
                                data,
                                LifecycleHelpers.viewLifecycleOwner(params, "getViewLifecycleOwner(...)"),
                                SyncObserverLambda(isSyncExercisesEnabled, params, context, requestPermissionsExercises, 1)
                            )
                        }
                    } else {
                        // Turning the switch off flips the stored flag rather than writing
                        // isChecked into it.
                        isSyncExercisesEnabled.value = !isSyncExercisesEnabled.value
                    }
                }
                return Unit
            }
            1 -> {
                val member = p as PriveRiaMember
                val profileViewModelRef = captured4 as Ref.ObjectRef<*>
                val familyViewModelRef = captured5 as Ref.ObjectRef<*>
                val editingMember = captured2 as MutableState<PriveRiaMember?>
                val removalCallbackRef = captured6 as Ref.ObjectRef<*>
                val context = captured3 as Context
                // The analytics event is logged only when both the profile view model and its
                // analytics service are present. Removal below proceeds either way.
                val profileViewModel = profileViewModelRef.element as ProfileViewModel?
                if (profileViewModel != null) {
                    val analyticsService = profileViewModel.analyticsService
                    if (analyticsService != null) {
                        val priveRiaUIStateMutableState = captured1 as State<PriveRiaUIState?>?
                        val data = priveRiaUIStateMutableState?.value
                        val priveRia = data?.priveRia
                        val planId = priveRia?.getId()
                        try {
                            Log.d("LogEvent", " ======= familyMemberRemove ==========")
                            // A missing plan id makes planId!! throw inside the try block. The
                            // exception is caught and printed, so the event is skipped while
                            // removal still runs.
                            val bundle = Bundle().apply { putInt("priveRiaId", planId!!) }
                            analyticsService.getLogger().log(bundle, "familyMemberRemove")
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
                // Loading is switched on before the removal is launched. The family view model ref
                // is read again below, so a value assigned to it in between is the one that gets
                // used.
                val familyViewModel = familyViewModelRef.element as PriveRiaViewModel?
                familyViewModel?.setLoading(true)
                val selected = editingMember.value
                // The id comes from the selected-member state, not from the invoke argument. A
                // null selection passes a null id on. The selection is cleared right after the id
                // is read.
                val id = if (selected != null) IdMappers.map(selected.id) as Int? else null
                editingMember.value = null
                val planViewModel = familyViewModelRef.element as PriveRiaViewModel?
                if (planViewModel != null) {
                    val onRemoved = ProfileActionLambda(removalCallbackRef, context, familyViewModelRef, 8)
                    // Removal runs on Dispatchers.IO inside viewModelScope, so clearing the view
                    // model cancels it. The completion lambda wraps the callback ref, the context
                    // and the family view model ref.
                    planViewModel.viewModelScope.launch(Dispatchers.IO, block = RemoveMemberBlock(planViewModel, id, onRemoved, null))
                }
                return Unit
            }
            2 -> {
                val newEatCaloriesTextFieldValue = p as TextFieldValue
                val eatCaloriesTextFieldValue = captured1 as MutableState<TextFieldValue>
                val baseCaloriesTextFieldValue = captured2 as State<TextFieldValue>
                val calorieDeficitTextFieldValue = captured3 as State<TextFieldValue>
                val user = captured4 as State<User>
                val caloriesMaintenanceTextFieldValue = captured5 as MutableState<Any?>
                val targetCaloriesTextFieldValue = captured6 as MutableState<Any?>
                // The sanitized value is stored first, so the calculation below reads the cleaned
                // text rather than the raw input.
                eatCaloriesTextFieldValue.value = CaloriesCalculator.sanitizeInput(newEatCaloriesTextFieldValue)
                val result = CaloriesCalculator.calculate(
                    baseCaloriesTextFieldValue.value.text,
                    eatCaloriesTextFieldValue.value.text,
                    calorieDeficitTextFieldValue.value.text,
                    user.value.diet.goal
                )
                // Both outputs come from one calculate result, so maintenance and target always
                // reflect the same three inputs and diet goal.
                caloriesMaintenanceTextFieldValue.value = result.maintenance
                targetCaloriesTextFieldValue.value = result.target
                return Unit
            }
            3 -> {
                val isEnabled = p as Boolean
                val params = captured4 as ComposeParams
                val record = captured5 as DailyRecord?
                val context = captured3 as Context
                val userCopy = captured1 as State<User>
                val isAdjustmentActivated = captured2 as MutableState<Boolean>
                val isRestoreLabelVisible = captured6 as MutableState<Boolean>
                // The user must have preferences, or the !! throws. The flag is written in place
                // on the user object already held by the state; no new value is assigned to that
                // state.
                val preferences: Preferences = userCopy.value.preferences!!
                preferences.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled = isEnabled
                params.menuSharedViewModel?.logEvent("automaticAdjustmentTap")
                isAdjustmentActivated.value = isEnabled
                // This runs after the preference write, so it receives the user object that
                // already carries the new flag.
                isRestoreLabelVisible.value = AutomaticAdjustment.isRestoreLabelVisible(userCopy.value, record, context)
                return Unit
            }
            4 -> {
                val isChecked = p as Boolean
                val progressViewModelRef = captured4 as Ref.ObjectRef<*>
                val menuViewModelRef = captured1 as Ref.ObjectRef<*>
                val healthConnectManager = captured2 as HealthConnectManager
                val permissionsCallbackRef = captured6 as Ref.ObjectRef<*>
                val context = captured3 as Context
                val launchHealthConnectActivity = captured5 as ActivityResultLauncher<Intent>
                // Switching off resets the body-fat input instead of touching Health Connect.
                if (isChecked == false) {
                    val progressViewModel = progressViewModelRef.element as ProgressViewModel?
                    if (progressViewModel != null) {
                        var resetInput: ProgressInputState? = null
                        val current = progressViewModel.bodyFatInput?.value
                        if (current != null) {
                            // Clears the field to the "-- %" placeholder with the cursor at the start.
                            resetInput = ProgressInputState.copyWith(
                                current, null, false, null, "-- %", null, TextRange(0, 0), false, false,
                                false, false, null, false, 15439
                            )
                        }
                        // When there is no current input, null is passed, so the view model
                        // receives null rather than a placeholder state.
                        progressViewModel.setBodyFatInput(resetInput)
                    }
                } else {
                    val menuSharedViewModel = menuViewModelRef.element as MenuSharedViewModel?
                    if (menuSharedViewModel != null) {
                        val settings = menuSharedViewModel.store.snapshot.healthConnectSettings
                        // With sync already enabled, the permissions are requested using the
                        // callback held by the ref at this moment. The branch then returns so the
                        // activity is not launched.
                        if (settings != null && settings.isSyncEnabled()) {
                            healthConnectManager.requestPermissions(
                                HealthConnectPermissions.syncPermissions,
                                permissionsCallbackRef.element as ((Any?) -> Any?)?
                            )
                            return Unit
                        }
                    }
                    // Reached when the menu view model is null, there are no settings, or sync is
                    // off.
                    launchHealthConnectActivity.launch(Intent(context, HealthConnectActivity::class.java), null)
                }
                return Unit
            }
            5 -> {
                val granted = p as Set<String>
                val context = captured3 as Context
                val progressViewModelRef = captured1 as Ref.ObjectRef<*>
                val weightId = captured5 as String?
                val dialogResultRef = captured6 as Ref.ObjectRef<*>
                // This is true when every permission in weightPermissions is in the granted set,
                // so an empty or partial set does not count as granted.
                val isGranted = granted.containsAll(HealthConnectPermissions.weightPermissions)
                println("isWeightPermissionGranted ${isGranted}")
                // A denied or partial grant shows a dialog only when an activity is available;
                // otherwise nothing happens. The dialog is built from four string resources, and
                // one action wraps dialogResultRef.
                if (isGranted == false) {
                    val activity = captured4 as androidx.activity.ComponentActivity?
                    if (activity != null) {
                        val title = context.getString(2132022042)
                        val message = context.getString(2132021538)
                        val firstButtonText = context.getString(2132018927)
                        val secondButtonText = context.getString(2132018905)
                        val alertDialogObject = AlertDialogObject(
                            title, message, 0, firstButtonText, secondButtonText, null, null,
                            DialogActions(19), RefActionLambda(dialogResultRef, 28), null, null, false
                        )
                        UiExtensions.showAlertDialog(activity, alertDialogObject, false)
                    }
                } else {
                    // On a full grant, the weight must be non-null whenever the progress view
                    // model exists, because weight!! is read for its registration date.
                    val progressViewModel = progressViewModelRef.element as ProgressViewModel?
                    if (progressViewModel != null) {
                        val weight = captured2 as WeightImmutable?
                        progressViewModel.onWeightPermissionsGranted(weightId, weight!!.fetchRealRegistrationDate())
                    }
                }
                return Unit
            }
            6 -> {
                val lazyListScope = p as LazyListScope
                val reorderableLazyListState = captured5 as sh.calvin.reorderable.ReorderableLazyListState
                val hapticFeedback = captured6 as HapticFeedback
                val showOnlyNonActiveData = captured2 as MutableState<*>
                val list = captured3 as List<*>?
                val items = list ?: emptyList<Any?>()
                val itemKey = T0.h1_2(13)
                val size = items.size
                // The key and content-type lambdas receive the same items list, so index i
                // resolves to the same element in both.
                val key = ListKeyLambda(itemKey, items, 18)
                val contentType = ListContentTypeLambda(items, 6)
                val progressViewModel = captured4 as ProgressViewModel?
                val listItemState = captured1 as MutableState<*>
                // The item content receives both the non-null items and the original nullable
                // list.
                val itemContent = ProgressListItemContent(
                    items, list, progressViewModel, reorderableLazyListState, hapticFeedback, listItemState,
                    showOnlyNonActiveData, 1
                )
                lazyListScope.items(
                    size, key, contentType,
                    composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            7 -> {
                val placementScope = p as Placeable.PlacementScope
                val placeables = captured3 as Array<*>
                val measurables = captured4 as List<*>
                val measureScope = captured1 as MeasureScope
                val boxWidth = captured2 as Ref.IntRef
                val boxHeight = captured5 as Ref.IntRef
                val measurePolicy = captured6 as p0.o_2
                // Walks the placeables with a parallel index into the measurables. Both indices
                // advance together, so placeable i pairs with measurables[i]. The measurables list
                // must be at least as long as the array; with two placeables, indices 0 and 1 are
                // read.
                val length = placeables.size
                var index = 0
                var measurableIndex = 0
                while (index < length) {
                    val placeable = placeables[index] as Placeable
                    p0.m_2.b(
                        placementScope, placeable, measurables[measurableIndex] as Measurable,
                        measureScope.layoutDirection, boxWidth.element, boxHeight.element, measurePolicy.a
                    )
                    index++
                    measurableIndex++
                }
                return Unit
            }
            8 -> {
                val lazyListScope = p as LazyListScope
                val recordsByType = captured1 as State<*>
                val repository = captured3 as HealthConnectRepository?
                lazyListScope.item(content = ComponentSingletons.healthRecordsHeader)
                for (entry in (recordsByType.value as Map<*, *>).entries) {
                    // Keys must be Strings and values must be Maps, or the casts throw.
                    val key = entry.key as String
                    val map = entry.value as Map<*, *>
                    val sectionHeader = SectionHeaderLambda(4, repository, key)
                    lazyListScope.item(
                        content = composableLambdaInstance(-1875523661, true, sectionHeader) as @Composable LazyItemScope.() -> Unit
                    )
                    val currentDate = captured5 as Date?
                    val onSelect = captured6 as (Any?) -> Any?
                    val fromDate = captured4 as Date?
                    val toDate = captured2 as Date?
                    val sectionContent = HealthRecordsSectionContent(map, fromDate, toDate, currentDate, repository, onSelect)
                    lazyListScope.item(
                        content = composableLambdaInstance(147206250, true, sectionContent) as @Composable LazyItemScope.() -> Unit
                    )
                }
                return Unit
            }
            else -> {
                val lazyListScope = p as LazyListScope
                val dataList = captured4 as f1.p_2
                val context = captured3 as Context
                val coachArgs = captured5 as Pj.q_2?
                val isDraggableEnabled = captured1 as MutableState<*>
                val coachViewModel = captured6 as CoachViewModel
                // Handles kind 9 and any other kind that no branch matches. The list is a header,
                // then one row per entry, then a footer, so there are size + 2 items in total.
                lazyListScope.item(content = CoachListSingletons.header)
                val itemKey = ItemKeyLambdas(14)
                val size = dataList.size
                val key = ListKeyLambda(itemKey, dataList, 25)
                val contentType = ListContentTypeLambda(dataList, 10)
                val selectedId = captured2 as Long?
                val itemContent = CoachListItemContent(dataList, selectedId, context, coachArgs, isDraggableEnabled, coachViewModel)
                lazyListScope.items(
                    size, key, contentType,
                    composableLambdaInstance(802480018, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The footer is added after the rows, so it always comes last in the list.
                lazyListScope.item(content = CoachListSingletons.footer)
                return Unit
            }
        }
    }
}
