/*
 * Implements one zero-argument callback type whose invoke switches on caseIndex to run one of 29
 * branches (cases 0 to 27 plus an else branch). Each branch reads its captured values from the
 * four untyped slots slotE to slotH and casts them to the types it expects. A constructor stores
 * the index and the slots once, and the fields are read-only, so one instance can be invoked
 * repeatedly with the same captures. Depending on the branch, it launches coroutines with task
 * objects on a view model or caller scope, starts activities through launchers or the context, or
 * writes Compose state. Case 9 alone returns a value; every other path returns Unit. Slot types
 * are checked only by the casts, so a caller must pair each caseIndex with values of the types its
 * branch casts to, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import account.AccountRefreshTask
import account.ExportBodyDataTask
import account.SendSuggestionTask
import actions.FragmentScopeAction
import app.sync.DraletoEventLogger as FitiaAnalyticManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.paywall.ActionEvent
import app.paywall.BackEvent2
import app.paywall.ConfirmEvent
import app.paywall.DismissEvent
import app.paywall.ManageSubscriptionHelpUsToImprove as SurveyOption
import app.pricing.ProductPriceState as PaywallScreenState
import callbacks.CompletionCallback
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.locale.AppConfig
import app.database.DatabaseViewModel
import createfood.logScanCreateFood
import dates.DateUtils
import dialog.DialogAction
import app.food.viewmodel.FoodViewModel
import app.food.viewmodel.onCookingStateChanged
import app.food.viewmodel.selectedFood
import app.food.viewmodel.updateFood
import sheet.HideSheetTask as CollapseSheetTask
import gallery.GallerySheetTask
import app.progress.compose.createPhotoCompareIntent
import app.progress.compose.PhotoViewUIState as PhotoGalleryUiState
import app.share.InviteIntents as FamilyInviteIntents
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.LiveDataObservers
import app.login.ui.LoadingDialogFragment
import app.locale.CountryCodes
import media.GalleryPicker
import motion.AnimatedOffset
import motion.AnimationStateHolder
import motion.MotionCurve
import motion.MotionSettings
import motion.MotionSpec
import app.navigation.Backstack as BackStack
import androidx.compose.foundation.pager.PagerState
import app.plan.actions.ConfigurationPlanViewModel
import plan.UserCopyUpdateTask as UserCopySaveTask
import plan.UserCopyUpdateTask
import app.ui.actions2.StringResources
import app.progress.ProgressTrackerViewModel as ProgressViewModel
import ranges.FloatBounds
import ranges.FloatRangeValue
import ranges.end
import ranges.lower
import ranges.upper
import reminders.ReminderPermissionManager
import runtime.ComposerEngine
import runtime.MovableContentRef
import runtime.OperationList
import runtime.TableReader
import runtime.changeWriter
import runtime.deferredStart
import runtime.groupNodeCounts
import runtime.invokeMovableContent
import runtime.nodeCountOverrides
import runtime.operations
import runtime.reader
import app.pushnotification.sheet.HomeViewModel as SharedViewModel
import sheet.AnimateOffsetTask
import sheet.HideSheetTask
import sheet.PartialExpandTask
import sheet.SheetController
import sheet.SheetOptions
import androidx.compose.material3.SheetValue as SheetPosition
import androidx.compose.material3.SheetState as SheetStateHolder
import sheetui.SheetCallbacks
import subscription.SendSurveyAnswerTask
import subscription.SubscriptionViewModel
import app.dispatch5.StringFormatter
import android.os.CountDownTimer
import androidx.compose.ui.unit.Density
import utils.AppUtils
import app.ui.actions2.SerializationUtils
import widgets.ScrollToWidgetTask

/**
 * Shared callback whose behaviour is chosen by [caseIndex]; the slots hold the values captured for that case.
 */
class LambdaDispatcher : () -> Any {
    /**
     * Selects the branch of invoke. Any value outside 0 to 27 falls to the else branch, which
     * treats the slots as the reminder-permission case.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The meaning of each slot depends on caseIndex. slotE usually carries a Context, but case 7
     * stores a MotionSpec here, case 15 a TableReader and case 22 the new target Float.
     */
    @JvmField
    val slotE: Any?

    @JvmField
    val slotF: Any?

    @JvmField
    val slotG: Any?

    @JvmField
    val slotH: Any?

    constructor(context: Context?, slotF: Any?, slotG: Any?, slotH: Any?, caseIndex: Int) {
        // The overloads differ only in where the typed argument sits, so call sites can pass a
        // Context, ComposeParams or String in different positions while invoke always reads the
        // same four slots. Here the Context goes to slotE.
        this.caseIndex = caseIndex
        slotE = context
        this.slotF = slotF
        this.slotG = slotG
        this.slotH = slotH
    }

    /**
     * Same mapping as the first constructor with the first two parameters swapped; the Context
     * still lands in slotE.
     */
    constructor(slotF: Any?, context: Context?, slotG: Any?, slotH: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.slotF = slotF
        slotE = context
        this.slotG = slotG
        this.slotH = slotH
    }

    constructor(slotG: Any?, params: ComposeParams?, slotE: Any?, slotH: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.slotG = slotG
        // The typed ComposeParams goes to slotF, which is where cases 0, 4, 10, 14, 23 and 26 read
        // their ComposeParams.
        slotF = params
        this.slotE = slotE
        this.slotH = slotH
    }

    constructor(slotF: Any?, slotG: Any?, slotH: Any?, context: Context?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.slotF = slotF
        this.slotG = slotG
        this.slotH = slotH
        // The Context is passed last but is still stored in slotE.
        slotE = context
    }

    /**
     * Fully untyped overload; every slot is taken as given.
     */
    constructor(slotF: Any?, slotG: Any?, slotE: Any?, slotH: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.slotF = slotF
        this.slotG = slotG
        this.slotE = slotE
        this.slotH = slotH
    }

    constructor(text: String?, context: Context?, slotF: Any?, slotH: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The String goes to slotG. Case 0 reads its suggestion text from there, and case 11 reads
        // the selected unit label.
        slotG = text
        slotE = context
        this.slotF = slotF
        this.slotH = slotH
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Branches that finish normally fall through to the final return Unit; a few return early.
        when (caseIndex) {
            0 -> {
                val composeParams = slotF as ComposeParams
                val suggestion = slotG as String
                val context = slotE as Context
                val button = slotH as Button
                val accountViewModel = composeParams.accountViewModel!!
                // Launches an account refresh first. It is not awaited, so it runs alongside the
                // suggestion request built below.
                accountViewModel.viewModelScope.launch(block = AccountRefreshTask(accountViewModel, null))
                val accountViewModel1 = composeParams.accountViewModel!!
                // The liveData builder runs SendSuggestionTask in the view model's coroutine
                // context once the LiveData gets an active observer. Observing it with the view
                // lifecycle owner ties that run to the fragment's view.
                val data = liveData(
                    accountViewModel1.coroutineContext,
                    block = SendSuggestionTask(accountViewModel1, suggestion, null)
                )
                // fragment must be non-null and its view must exist, because viewLifecycleOwner is
                // read here.
                val viewLifecycleOwner = composeParams.fragment!!.viewLifecycleOwner
                LiveDataObservers.observe(
                    data,
                    viewLifecycleOwner,
                    SuggestionResultObserver(context, composeParams, button, 0)
                )
            }
            1 -> {
                val context = slotE as Context
                val launchHealthConnect = slotF as ActivityResultLauncher<Intent>
                val openPayWall = slotG as ActivityResultLauncher<Intent>
                // The user state must hold a non-null User, or the !! throws before anything is
                // launched.
                val user = ((slotH as MutableState<*>).value as User?)!!
                // Premium users get HealthConnectActivity with the
                // ARGS_IS_FROM_LEVEL_EXERCISE_FRAGMENT extra set to true. All other users get the
                // paywall through the second launcher.
                if (user.isPremium) {
                    launchHealthConnect.launch(
                        Intent(context, HealthConnectActivity::class.java)
                            .apply { putExtra("ARGS_IS_FROM_LEVEL_EXERCISE_FRAGMENT", true) },
                        null
                    )
                } else {
                    openPayWall.launch(Intent(context, PayWallActivity::class.java), null)
                }
            }
            2 -> {
                val context = slotE as Context
                val foodItem = slotG as Ref.ObjectRef<*>
                val coroutineScope = slotH as CoroutineScope
                // With no fragment, the case returns Unit without reading any strings or showing a
                // dialog.
                val fragment = slotF as Fragment?
                val builder = fragment ?: return Unit
                val title = context.getString(2132018503)
                val message = context.getString(2132017212)
                val positiveButtonText = context.getString(2132017559)
                val negativeAction = DialogAction(19)
                // The positive action is built from the captured food reference, scope and
                // fragment. Both actions are placed into the AlertDialogObject passed to
                // showAlertDialog.
                val positiveAction = FragmentScopeAction(foodItem, coroutineScope, builder, 7)
                app.ui.actions2.ViewUtils.showAlertDialog(
                    builder,
                    AlertDialogObject(title, "", 0, message, positiveButtonText, null, null, negativeAction, positiveAction, null, null, false),
                    true,
                    4
                )
            }
            3 -> {
                val sharedViewModelRef = slotF as Ref.ObjectRef<*>
                val context = slotE as Context
                // A missing invite code becomes an empty string and a missing id becomes 0 in the
                // invite intent. With no fragment in slotH, no activity is started.
                val sharedViewModel = sharedViewModelRef.element as SharedViewModel?
                val priveRiaState = slotG as MutableState<*>
                // Logging is skipped when either the view model reference or its analytics manager
                // is null, but the invite intent is still built and started.
                if (sharedViewModel != null) {
                    val analytics = sharedViewModel.draletoAnalyticManager
                    if (analytics != null) {
                        analytics.logFamilyInviteMembers(
                            "settings",
                            (priveRiaState.value as PriveRiaUIState?)?.priveRia?.id
                        )
                    }
                }
                (slotH as Fragment?)?.startActivity(
                    FamilyInviteIntents.createInviteIntent(
                        context,
                        (priveRiaState.value as PriveRiaUIState?)?.priveRia?.inviteCode ?: "",
                        (priveRiaState.value as PriveRiaUIState?)?.priveRia?.id ?: 0
                    )
                )
            }
            4 -> {
                val creditsToPurchase = slotG as FloatBounds
                val composeParams = slotF as ComposeParams
                val eventCredits = slotE as MutableState<*>
                val countDownTimer = slotH as MutableState<*>
                val eventValue = eventCredits.value as FloatRangeValue
                val min1minUp = (eventValue.lower() as Number).toFloat()
                var max1maxUp = (eventValue.upper() as Number).toFloat()
                // An inverted pair is first collapsed by raising the upper bound to the lower one.
                if (max1maxUp < min1minUp) max1maxUp = min1minUp
                // The selected range is kept at least 100 wide.
                val upperValue = if (max1maxUp - min1minUp < 100.0) 100f + min1minUp else max1maxUp
                // With lower 250 and upper 300 the width is 50, so upperValue becomes 350. With
                // upper 120, it is first raised to 250, the width is 0, and it again becomes 350.
                // The upper value is passed to B first, and the lower value is passed with that
                // result as its third argument.
                val addInto = com.facebook.appevents.g_2.B(upperValue, creditsToPurchase.start, creditsToPurchase.end)
                val addInto2 = com.facebook.appevents.g_2.B(min1minUp, creditsToPurchase.start, addInto)
                // The view model receives the bounds as (lower, upper), and rangeEdited is then
                // set.
                composeParams.rechangeViewModel!!.updateRange(FloatBounds(addInto2, addInto))
                val viewModel = composeParams.rechangeViewModel!!
                // Cancelling and then starting the stored CountDownTimer restarts its countdown
                // from the full duration on every edit.
                viewModel.rangeEdited.value = true
                (countDownTimer.value as CountDownTimer).cancel()
                (countDownTimer.value as CountDownTimer).start()
            }
            5 -> {
                val subscriptionRef = slotE as Ref.ObjectRef<*>
                val backstack = slotG as BackStack
                val sharedRef = slotH as Ref.ObjectRef<*>
                val paywallFlow = slotF as MutableState<*>?
                val paywallProductLiveData = (paywallFlow?.value as PaywallScreenState?)?.product
                // With no paywall state or product, productUi is null and both special checks are
                // skipped, leaving only the visit-count branch.
                val productUi = if (paywallProductLiveData != null)
                    paywallProductLiveData.fetchPaywallProductUiState()
                else
                    null
                if (productUi != null) {
                    // The checks run in a fixed order and each one pushes exactly one event and
                    // returns. First, a cancel-subscription product whose extended free days
                    // were not taken (cancelSubscription false) pushes ActionEvent. Next, a family plan with more than one
                    // member pushes BackEvent2. Otherwise the visit count decides.
                    val isAutoRenewing = (paywallFlow?.value as PaywallScreenState?)?.cancelSubscription ?: false
                    if (productUi.isCancelSubscription(isAutoRenewing) &&
                        (paywallFlow?.value as PaywallScreenState?)?.cancelSubscription == false
                    ) {
                        backstack.push(ActionEvent)
                        return Unit
                    }
                }
                // For the family-plan check, a missing view model, state or member list counts as
                // 0 members and does not push BackEvent2.
                if (productUi != null && productUi.isPriveria()) {
                    val subscriptionViewModel = subscriptionRef.element as SubscriptionViewModel?
                    val memberCount =
                        (subscriptionViewModel?.priveRiaUIState?.value as PriveRiaUIState?)
                            ?.priveRia?.members?.size ?: 0
                    if (memberCount > 1) {
                        backstack.push(BackEvent2)
                        return Unit
                    }
                }
                val viewModel = sharedRef.element as SharedViewModel?
                val screenVisit = viewModel?.screenVisitCount() ?: 0
                // A visit count below 1 pushes DismissEvent, and a missing view model counts as 0.
                // A count of 1 or more pushes ConfirmEvent.
                if (screenVisit < 1)
                    backstack.push(DismissEvent)
                else
                    backstack.push(ConfirmEvent)
            }
            6 -> {
                val options = slotF as SnapshotStateList<*>
                val suggestionsSkipTriggered = slotG as Ref.ObjectRef<*>
                val otherTextBox = slotH as MutableState<*>
                // a2 is the text of the first selected option in list order. It is an empty string
                // when no option is selected or that option's text is null.
                val a2 = run {
                    var result: SurveyOption? = null
                    val iterator = options.listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as SurveyOption
                        if (item.isSelected) {
                            result = item
                            break
                        }
                    }
                    result
                }?.text.orEmpty()
                // b2 repeats the same search and keeps the option itself rather than its text.
                val b2 = run {
                    var result: SurveyOption? = null
                    val iterator = options.listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as SurveyOption
                        if (item.isSelected) {
                            result = item
                            break
                        }
                    }
                    result
                }
                // b2 is found only when its isSelected holds, so isQuestionSkipped is true exactly
                // when some option is selected. In that case the other-text box value is sent as
                // c2; otherwise c2 is null.
                val isQuestionSkipped = b2?.isSelected ?: false
                val c2 = if (isQuestionSkipped) (otherTextBox.value as String?) else null
                // The answer is sent on Dispatchers.IO only when the view model is present. The
                // slotE callback runs in either case and does not wait for the send.
                val subscriptionViewModel = suggestionsSkipTriggered.element as SubscriptionViewModel?
                if (subscriptionViewModel != null) {
                    subscriptionViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SendSurveyAnswerTask(subscriptionViewModel, a2, c2, null)
                    )
                }
                (slotE as () -> Any?).invoke()
            }
            7 -> {
                (slotF as SheetStateHolder).let {
                    // slotE supplies the spec for settling between anchors, slotG the show spec and
                    // slotH the hide spec.
                    it.showMotionSpec = slotG as MotionSpec
                    it.anchoredDraggableMotionSpec = slotE as MotionSpec
                    it.hideMotionSpec = slotH as MotionSpec
                }
            }
            8 -> {
                val state = slotF as SheetStateHolder
                val position = state.anchoredDraggableState.currentValue as SheetPosition
                val coroutineScope = slotG as CoroutineScope
                // From Expanded, a sheet with a PartiallyExpanded anchor moves to that anchor
                // instead of hiding. The offset animation and the partial expand run as two
                // concurrent coroutines, and the case returns without registering the completion
                // callback.
                if (position == SheetPosition.Expanded) {
                    val anchors = state.anchoredDraggableState.anchors
                    if (anchors.hasAnchorFor(SheetPosition.PartiallyExpanded)) {
                        val offset = slotE as AnimatedOffset
                        coroutineScope.launch(block = AnimateOffsetTask(offset, null))
                        coroutineScope.launch(block = PartialExpandTask(state, null))
                        return Unit
                    }
                }
                // In any other position, or when no partial anchor exists, the sheet is hidden.
                // The slotH callback is wrapped in CompletionCallback and registered on the hide
                // job, so it is reached only after that job completes.
                val job = coroutineScope.launch(block = HideSheetTask(state, null))
                job.invokeOnCompletion(CompletionCallback(1, slotH as () -> Any?))
            }
            9 -> {
                val handle = slotE as SheetHandle
                val callbacks = slotH as SheetCallbacks
                val options = slotF as SheetOptions
                val density = slotG as Density
                // This is the only branch that returns a value. Each invoke builds a new
                // SheetController from the captured options, density, handle and callbacks.
                return SheetController(options, density, handle, callbacks)
            }
            10 -> {
                val onClose = slotG as () -> Any?
                val params = slotF as ComposeParams
                val coroutineScope = slotE as CoroutineScope
                val bottomsheetState = slotH as SheetStateHolder
                // onClose runs before the three view model states (the selected record, its
                // dialog and the busy flag, as LoadDatabaseCountCoroutine resets them) are reset,
                // and the sheet collapse is launched last. databaseViewModel must be set.
                onClose.invoke()
                params.databaseViewModel!!.selectedRecord.value = null
                params.databaseViewModel!!.isDialogVisible.value = false
                params.databaseViewModel!!.isProcessing.value = false
                // The collapse coroutine is launched after the states are reset, and invoke
                // returns without waiting for it.
                coroutineScope.launch(block = CollapseSheetTask(bottomsheetState, null))
            }
            11 -> {
                val unit = slotF as MutableState<String>
                val context = slotE as Context
                val selectedUnit = slotG as String
                val showDropdown = slotH as MutableState<Boolean>
                // Maps the localized label picked in the dropdown to a unit code by comparing it
                // with string resources. The second label is compared after passing through
                // StringFormatter.format, and the first matching branch wins. A label that matches
                // none leaves unit unchanged, and the dropdown closes either way.
                when (selectedUnit) {
                    context.getString(2132018962) -> {
                        unit.value = "g"
                    }
                    StringFormatter.format(context.getString(2132019656)) -> {
                        unit.value = "ml"
                    }
                    context.getString(2132020074) -> {
                        unit.value = "oz"
                    }
                    context.getString(2132018736) -> {
                        unit.value = "fl oz"
                    }
                }
                showDropdown.value = false
            }
            12 -> {
                val foodUiState = slotF as FoodUiState
                val foodViewModel = slotG as FoodViewModel
                val user = slotH as User?
                val context = slotE as Context
                // Nothing happens while the UI state is loading, when no food is selected, or when
                // the cooking state is neither Raw nor Boiled.
                if (!foodUiState.isLoading) {
                    // The edit is made on the result of SerializationUtils.deepCopy, and the new state reaches
                    // the view model only through updateFood.
                    val currentFood = (foodViewModel.selectedFood.value as Food?)?.let { SerializationUtils.deepCopy(it) as Food }
                    if (currentFood != null) {
                        val selectedCokkingState = currentFood.selectedCokkingState
                        // Toggles Raw to Boiled and Boiled to Raw. updateFood runs before
                        // onCookingStateChanged, which receives the already switched state.
                        when (selectedCokkingState) {
                            "Raw" -> {
                                currentFood.selectedCokkingState = "Boiled"
                                foodViewModel.updateFood(currentFood, false, user)
                                foodViewModel.onCookingStateChanged(context, currentFood.selectedCokkingState)
                            }
                            "Boiled" -> {
                                currentFood.selectedCokkingState = "Raw"
                                foodViewModel.updateFood(currentFood, false, user)
                                foodViewModel.onCookingStateChanged(context, currentFood.selectedCokkingState)
                            }
                        }
                    }
                }
            }
            13 -> {
                val viewModel = slotF as ConfigurationPlanViewModel
                val canUpdateWeight = slotG as MutableState<Boolean>
                val alpha = slotE as MutableFloatState
                val userCopy = slotH as MutableState<*>
                // Both state writes happen synchronously before the IO save is launched. The user
                // copy state must hold a non-null User, or the cast throws after these writes.
                canUpdateWeight.value = false
                alpha.floatValue = 0.8f
                val user = userCopy.value as User
                viewModel.viewModelScope.launch(Dispatchers.IO, block = UserCopyUpdateTask(viewModel, user, null))
            }
            14 -> {
                val params = slotF as ComposeParams
                val canUpdateWeight = slotG as MutableState<Boolean>
                val alpha = slotE as MutableFloatState
                val userCopy = slotH as MutableState<*>
                canUpdateWeight.value = false
                alpha.floatValue = 0.8f
                // Same steps as case 13, except the view model is taken from ComposeParams and
                // must be non-null there.
                val configurationPlanViewModel = params.configurationPlanViewModel!!
                val user = userCopy.value as User
                configurationPlanViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = UserCopySaveTask(configurationPlanViewModel, user, null)
                )
            }
            15 -> {
                // Runs the movable content with the given reader and operation list, restoring the previous state afterwards.
                val operations = slotG as OperationList
                val reader = slotE as TableReader
                val contentRef = slotH as MovableContentRef
                val composer = slotF as ComposerEngine
                val changeWriter = composer.changeWriter
                val savedOperations = changeWriter.operations
                // Three nested try/finally blocks restore state in the reverse order of saving:
                // deferredStart first, then the reader and both node-count fields, and the
                // operation list last. An exception thrown by the movable content therefore still
                // leaves the composer and change writer as they were.
                try {
                    changeWriter.operations = operations
                    val savedReader = composer.reader
                    val savedGroupNodeCounts = composer.groupNodeCounts
                    val savedNodeCountOverrides = composer.nodeCountOverrides
                    // Both node-count fields are null only while the content runs.
                    composer.groupNodeCounts = null
                    composer.nodeCountOverrides = null
                    try {
                        composer.reader = reader
                        val savedDeferredStart = changeWriter.deferredStart
                        try {
                            changeWriter.deferredStart = false
                            // deferredStart is false only for this call; the final true argument
                            // is passed through unchanged.
                            composer.invokeMovableContent(contentRef.content, contentRef.locals, contentRef.parameter, true)
                        } finally {
                            changeWriter.deferredStart = savedDeferredStart
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.groupNodeCounts = savedGroupNodeCounts
                        composer.nodeCountOverrides = savedNodeCountOverrides
                    }
                } finally {
                    changeWriter.operations = savedOperations
                }
            }
            16 -> {
                val scope = slotF as CoroutineScope
                val pager = slotG as PagerState
                val motionSettings = slotE as MotionSettings
                val target = slotH as Int
                // Launches a scroll of the pager to the target index with the captured motion
                // settings; invoke returns immediately.
                scope.launch(block = ScrollToWidgetTask(pager, motionSettings, target, null))
            }
            17 -> {
                val context = slotE as Context
                val responsePackagePhoto = slotG as ActivityResultLauncher<Intent>
                val isPopupShown = slotH as MutableState<Boolean>
                val weightImm = slotF as WeightImmutable?
                if (weightImm?.images?.isEmpty() == true) {
                    responsePackagePhoto.launch(
                        Intent(context, CameraDefaultActivity::class.java).putExtra("PHOTO_WEIGHT_PROGRESS", true),
                        null
                    )
                } else {
                    isPopupShown.value = true
                }
            }
            18 -> {
                val coroutinescope = slotF as CoroutineScope
                val sheetState = slotG as SheetStateHolder
                val progressViewModel = slotE as ProgressViewModel
                val dateValue = slotH as MutableState<*>
                // The sheet state, view model and date state are all handed to GallerySheetTask,
                // which runs on the captured scope.
                coroutinescope.launch(block = GallerySheetTask(sheetState, progressViewModel, dateValue, null))
            }
            19 -> {
                val progressViewModelRef = slotH as Ref.ObjectRef<*>
                val context = slotE as Context
                val galleryState = slotF as MutableState<*>
                val selectedImagesList = (galleryState.value as PhotoGalleryUiState?)?.weightsToCompare
                // The comparison needs at least two selected entries; with fewer, nothing is
                // logged or started. Only the first two entries are used.
                val isTwoImagesSelected = (selectedImagesList?.size ?: 0) >= 2
                if (isTwoImagesSelected) {
                    val firstImage = (galleryState.value as PhotoGalleryUiState?)?.weightsToCompare?.get(0) as WeightImmutable?
                    val secondImage = (galleryState.value as PhotoGalleryUiState?)?.weightsToCompare?.get(1) as WeightImmutable?
                    val defaultCountry = AppConfig.DEFAULT
                    // Each entry's registration date, or the current date when the entry or its
                    // date is null, is formatted as dd-MM-yyyy in the default locale. For example,
                    // day 5 of month 3 gives 05-03 followed by the four-digit year, and that
                    // string is the key looked up in the body-measure map.
                    val firstImageDateStr = DateUtils.toLocalDate(firstImage?.fetchRealRegistrationDate() ?: Date())
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.getLocale(defaultCountry)))
                    val secondImageDateStr = DateUtils.toLocalDate(secondImage?.fetchRealRegistrationDate() ?: Date())
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.getLocale(defaultCountry)))
                    val bodyMeasures = slotG as MutableState<*>?
                    val zalreTecColletions =
                        (bodyMeasures?.value as LinkedHashMap<*, *>?)?.get(firstImageDateStr) as ZalreTecImmutable?
                    val afterMeasureColletions =
                        (bodyMeasures?.value as LinkedHashMap<*, *>?)?.get(secondImageDateStr) as ZalreTecImmutable?
                    val progressViewModel = progressViewModelRef.element as ProgressViewModel?
                    if (progressViewModel != null) {
                        val analytics = progressViewModel.healthManager
                        if (analytics != null) {
                            // Logging failures are caught and printed, so they do not stop the
                            // compare screen from opening.
                            try {
                                Log.d("LogEvent", " ======= progressGalleryCompare ==========")
                                analytics.eventLogger().logEvent(Bundle(), "progressGalleryCompare")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    val photoOverlayIntent =
                        createPhotoCompareIntent(context, firstImage, secondImage, zalreTecColletions, afterMeasureColletions)
                    context.startActivity(photoOverlayIntent)
                }
            }
            20 -> {
                val weightImages = slotF as SnapshotStateList<*>
                val horizontalPager = slotG as PagerState
                val context = slotE as Context
                // currentPage is used directly as an index into weightImages, so it must lie
                // within the list's size.
                val beforeImage = weightImages[horizontalPager.currentPage] as WeightImmutable?
                val registrationDate = beforeImage?.fetchRealRegistrationDate() ?: Date()
                // Uses the same dd-MM-yyyy key as case 19, but opens the compare screen with only
                // the current page's entry and its measures. The second image and its measures are
                // passed as null.
                val dateKey = DateUtils.toLocalDate(registrationDate)
                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", CountryCodes.getLocale(AppConfig.DEFAULT)))
                val bodyMeasures = slotH as MutableState<*>?
                val zalreTecCollection =
                    (bodyMeasures?.value as LinkedHashMap<*, *>?)?.get(dateKey) as ZalreTecImmutable?
                val photoOverlayIntent =
                    createPhotoCompareIntent(context, beforeImage, null, zalreTecCollection, null)
                context.startActivity(photoOverlayIntent)
            }
            21 -> {
                val gridItem = slotG as ProgressTrackerWidgetUi
                val isEmptyState = slotH as MutableState<*>
                // When the flag is true, only the widget id goes to the slotF callback. Otherwise
                // a debug line is logged and the whole widget goes to the slotE callback.
                if (isEmptyState.value as Boolean) {
                    val widgetId = gridItem.widgetId
                    (slotF as (String?) -> Any?)(widgetId)
                } else {
                    Log.d("moveWidgetItem", "clicked ${gridItem.widgetId}")
                    (slotE as (ProgressTrackerWidgetUi) -> Any?)(gridItem)
                }
            }
            22 -> {
                val scope = slotG as AnimationStateHolder
                val env = scope.initialValue
                val newInitial = slotF as Float
                // updateValues runs only when the new initial or target value differs from the
                // holder's current one. An unchanged pair leaves the current animation untouched.
                val sameInitial = newInitial.equals(env)
                val newTarget = slotE as Float
                if (!sameInitial || !newTarget.equals(scope.targetValue)) {
                    // updateValues stores both values and the spec, builds the new target-based
                    // animation, marks the transition running and the state not finished, and has
                    // it start on the next frame.
                    scope.updateValues(newInitial, newTarget, slotH as MotionCurve)
                }
            }
            23 -> {
                val composeParams = slotF as ComposeParams
                val requestStorageAccessPermissions = slotG as ActivityResultLauncher<Array<String>>
                val pickMedia = slotE as ActivityResultLauncher<PickVisualMediaRequest>
                val responseImageGallery = slotH as ActivityResultLauncher<Intent>
                val permissionsManager = composeParams.permissionsManager!!
                // Without storage access, the permission request is launched and the picker is not
                // opened during this call. With access, GalleryPicker receives the photo picker
                // launcher, the params and the gallery result launcher.
                if (permissionsManager.hasStorageAccess().not())
                    requestStorageAccessPermissions.launch(composeParams.permissionsManager!!.storagePermissions(), null)
                else
                    GalleryPicker.open(pickMedia, composeParams, responseImageGallery)
            }
            24 -> {
                val context = slotE as Context
                val responseLauncherScanCreateFood = slotF as ActivityResultLauncher<Intent>
                val scanBarcodeResult = slotG as String?
                val viewModel2 = slotH as DatabaseViewModel
                // A null barcode skips the analytics log and onBarcodeScanned, but the scan
                // activity is still launched with a null SCANNED_BARCODE extra. The view model is
                // notified before the launch.
                scanBarcodeResult?.let {
                    viewModel2.analyticManager.logScanCreateFood("photo", it)
                }
                val intent = Intent(context, ScanFoodWithPhotoActivity::class.java)
                intent.putExtra("SCANNED_BARCODE", scanBarcodeResult)
                scanBarcodeResult?.let { viewModel2.onBarcodeScanned(it) }
                responseLauncherScanCreateFood.launch(intent, null)
            }
            25 -> {
                val sharedViewModelRef = slotF as Ref.ObjectRef<*>
                // Logging happens only when the slotH flag is true and both the view model and its
                // analytics manager are present. The slotE callback runs in every case.
                if ((slotH as MutableState<*>).value as Boolean) {
                    val sharedViewModel = sharedViewModelRef.element as SharedViewModel?
                    if (sharedViewModel != null) {
                        val analytics = sharedViewModel.draletoAnalyticManager
                        if (analytics != null) {
                            val priveRiaState = slotG as MutableState<*>?
                            val priveRiaId = (priveRiaState?.value as PriveRia?)?.id
                            // Once analytics is present, the PriveRia state must hold a non-null
                            // id. The !! runs before the try block, so its exception is not caught
                            // there.
                            val intValue = priveRiaId!!
                            try {
                                Log.d("LogEvent", " ======= familyInviteLater ==========")
                                val bundle = Bundle()
                                bundle.putInt("priveRiaId", intValue)
                                analytics.eventLogger().logEvent(bundle, "familyInviteLater")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                (slotE as () -> Any?).invoke()
            }
            26 -> {
                val params = slotF as ComposeParams
                val showDialog = slotG as MutableState<Boolean>
                val loadingFragment = slotE as MutableState<*>
                val exportSelection = slotH as MutableState<*>
                // The dialog flag is cleared and the loading fragment is shown on the fragment's
                // parent FragmentManager before the export is launched. With no account view
                // model, no export is launched.
                showDialog.value = false
                val loadingDialog = loadingFragment.value as LoadingDialogFragment
                val fragment = params.fragment!!
                loadingDialog.show(fragment.parentFragmentManager, "")
                val accountViewModel = params.accountViewModel
                if (accountViewModel != null) {
                    val selection = exportSelection.value as String
                    accountViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ExportBodyDataTask(accountViewModel, selection, null)
                    )
                }
            }
            27 -> {
                val context = slotE as Context
                val draletoAnalyticManager = slotF as FitiaAnalyticManager
                val launcher = slotH as ActivityResultLauncher<Intent>
                // The isWelcomeOfferShown flag is written to preferences before the analytics call
                // and the launch.
                val prefs = StringResources.getPreferences(context)
                val editor = prefs.edit()
                editor.putBoolean("isWelcomeOfferShown", true).apply()
                editor.apply()
                val user = slotG as User?
                draletoAnalyticManager.logComebackOffer("update", user?.isPremium ?: false)
                // Onboarding is opened through the captured launcher with the redo-diet and
                // comeback extras set to true.
                val intent = Intent(context, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                intent.putExtra("isRedoingDiet", true)
                intent.putExtra("ARGS_FROM_COMEBACK", true)
                launcher.launch(intent, null)
            }
            else -> {
                // Any caseIndex not listed above lands here. The slotF callback runs first, then
                // both permission flags are printed (a null flag prints as null), and then the
                // permission manager requests permissions if the reference holds one.
                val permissionManager2 = slotH as Ref.ObjectRef<*>
                (slotF as () -> Any?).invoke()
                println("hasAlarmRemindersPermissions " + (slotG as Boolean?))
                println("hasPostNotificationPermissions " + (slotE as Boolean?))
                val alertCaller = permissionManager2.element as ReminderPermissionManager?
                alertCaller?.requestPermissions()
            }
        }
        // Every branch except case 9 ends with this Unit, either here or through an early return.
        return Unit
    }
}
