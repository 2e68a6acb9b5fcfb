/*
 * DispatchAction is one zero-argument callback that runs one of many screen actions, picked by
 * actionId, using five untyped slots for that action's inputs. Each constructor fixes the actionId
 * and writes its arguments into slots in a set order, and invoke casts each slot back to the type
 * its branch expects. The slot layout a constructor writes must match what the branch reads, or
 * invoke fails with a cast or null error when it runs. Most branches start work, such as
 * coroutines, LiveData observers, dialogs, activities or purchases, and return Unit. Branches 4
 * and 5 instead return new state objects for a date input.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DateInputValidator as T_2
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.internal.CalendarModel as M_2
import androidx.compose.material3.internal.DateInputFormat as S_2
import app.sync.DraletoEventLogger
import analytics.SearchQueryAction
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import app.progress.compose.CheckInState
import app.progress.compose.PhotoCompareComposables
import app.progress.compose.createPhotoCompareIntent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import app.ui.compose2.LambdaDispatcher as ScanCreateFoodAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.compose.SearchByNameState
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingVarietyMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import configureplan.ConfigurationPlanLiveDataBlock
import configureplan.coroutineContext
import app.locale.OnboardingConstants
import app.database.DatabaseViewModel
import androidx.compose.animation.core.TweenSpec
import app.calories.MacrosAndGoalUpdater
import app.pushnotification.sheet.HomeViewModel
import app.animation3.MultiActionLambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs2.SpinnerFragment
import app.diary.MealPlanBuilderActionLambda
import app.calendar.ScrollForwardCoroutine
import app.paywall2.PaywallViewModel
import paywallactions.AppStoreSubscriptionEvent
import app.paywall.SelectPaywallProduct
import app.pricing.ProductPriceState
import app.data.preferences.AppPreferences
import app.progress.ProgressTrackerViewModel
import promo.SpinnerAction
import app.coroutines.RecordSource
import app.calendar.week.ShareViewCoroutine
import util.ShareTarget
import app.feature.common.AbstractFormatEncoder
import app.feature.common.showSharePopup
import app.ui.callbacks2.CallbackDispatcher as SpinnerFragmentAction
import app.databasetab.LoadDatabaseCountCoroutine
import androidx.compose.foundation.pager.PagerState
import utils.AppUtils
import app.ui.actions2.ViewUtils
import firebaseanalytics.b
import java.util.ArrayList
import java.util.Locale

/**
 * Shared UI callback: [actionId] selects the branch that [invoke] runs,
 * the captured values hold that branch's inputs.
 */
class DispatchAction : Function0<Any> {
    /**
     * Values 0 through 16 each have their own branch in invoke, and any other value, such as the
     * 17 set by one constructor, runs the update-flow branch. The typed constructors fix the id,
     * while the two generic constructors take it as an argument.
     */
    val actionId: Int
    /**
     * Every constructor assigns all five slots, so each one is set exactly once. What a slot holds
     * depends only on actionId; for example, slot 2 holds a Context in most branches but a Locale
     * in branches 4 and 5.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?

    internal constructor(
        validator: T_2,
        calendarModel: M_2,
        inputFormat: S_2,
        locale: Locale,
        textState: MutableState<TextFieldValue>
    ) {
        // The arguments go to the slots branch 4 reads: text state in 0, calendar model in 1,
        // locale in 2, validator in 3 and input format in 4.
        actionId = 4
        captured3 = validator
        captured1 = calendarModel
        captured4 = inputFormat
        captured2 = locale
        captured0 = textState
    }

    /**
     * Sets up branch 1. The user state is read later through State, so whatever user it holds when
     * invoke runs is the one that gets changed.
     */
    constructor(
        plannerEnabled: MutableState<Boolean>,
        composeParams: ComposeParams,
        context: Context,
        userState: MutableState<User?>,
        loading: MutableState<SpinnerFragment>
    ) {
        // With id 1, invoke turns the planner on for the user held in slot 3 and shows the spinner
        // from slot 4.
        actionId = 1
        captured0 = plannerEnabled
        captured1 = composeParams
        captured2 = context
        captured3 = userState
        captured4 = loading
    }

    /**
     * Sets up branch 13. Slot 2 holds the activity that is passed to purchaseProduct, and slot 4
     * holds the view-model reference.
     */
    constructor(
        temporaryDiscount: MutableState<TemporaryDiscount?>?,
        products: ArrayList<ProductBillingClient>?,
        paywallViewModel: ObjectRef<PaywallViewModel?>,
        activity: ComponentActivity?,
        productSelected: MutableState<String?>
    ) {
        actionId = 13
        captured0 = temporaryDiscount
        captured1 = products
        captured4 = paywallViewModel
        captured2 = activity
        captured3 = productSelected
    }

    /**
     * Sets up branch 10. The view models are held through ObjectRef, so invoke uses whatever
     * element the reference holds at call time, which may be null.
     */
    constructor(
        checkInUIState: MutableState<CheckInUIState?>?,
        homeViewModel: ObjectRef<HomeViewModel?>,
        context: Context,
        progressTrackerViewModel: ObjectRef<ProgressTrackerViewModel?>,
        visible: MutableState<Boolean>
    ) {
        actionId = 10
        captured0 = checkInUIState
        captured1 = homeViewModel
        captured2 = context
        captured4 = progressTrackerViewModel
        captured3 = visible
    }

    /**
     * Generic constructor that always puts the context in slot 2. The other arguments are in the
     * order 0, 3, 1, 4, so callers must pass them by slot and not by position. Branch 11, for
     * example, needs the two weight states in slots 0 and 3 and the other two states in slots 1
     * and 4.
     */
    constructor(
        context: Context,
        captured0: Any?,
        captured3: Any?,
        captured1: Any?,
        captured4: Any?,
        actionId: Int
    ) {
        this.actionId = actionId
        this.captured2 = context
        this.captured0 = captured0
        this.captured3 = captured3
        this.captured1 = captured1
        this.captured4 = captured4
    }

    /**
     * Sets up branch 14. The promo code state goes in slot 0 and the spinner in slot 2; any of the
     * nullable arguments may be absent, and branch 14 checks each one for null.
     */
    constructor(
        fragment: Fragment?,
        draletoAnalyticManager: DraletoEventLogger?,
        paywallViewModel: PaywallViewModel?,
        promoCode: MutableState<String>,
        draletoLoading: SpinnerFragment?
    ) {
        actionId = 14
        captured3 = fragment
        captured1 = draletoAnalyticManager
        captured4 = paywallViewModel
        captured0 = promoCode
        captured2 = draletoLoading
    }

    /**
     * Sets up branch 6, which sets the share view model to loading and then shares the view from
     * slot 3 to the target in slot 4 on a background coroutine.
     */
    constructor(
        composeParams: ComposeParams,
        coroutineScope: CoroutineScope,
        view: View,
        context: Context,
        shareTarget: ShareTarget
    ) {
        actionId = 6
        captured1 = composeParams
        captured0 = coroutineScope
        captured3 = view
        captured2 = context
        captured4 = shareTarget
    }

    /**
     * Sets up branch 8. The user object is changed in place when invoke runs, so the caller's User
     * instance sees the new goal.
     */
    constructor(
        user: User,
        item: DropDownItem,
        context: Context,
        onGoalSelected: MacrosAndGoalUpdater,
        isObjetiveCalorieExpanded: MutableState<Boolean>
    ) {
        actionId = 8
        captured3 = user
        captured1 = item
        captured2 = context
        captured4 = onGoalSelected
        captured0 = isObjetiveCalorieExpanded
    }

    /**
     * Sets up branch 15. A null user is accepted: the premium flag is then logged as false and no
     * paywall is opened.
     */
    constructor(
        draletoAnalyticManager: DraletoEventLogger,
        user: User?,
        context: Context,
        fragment: Fragment,
        onDismiss: MealPlanBuilderActionLambda
    ) {
        actionId = 15
        captured0 = draletoAnalyticManager
        captured3 = user
        captured2 = context
        captured1 = fragment
        captured4 = onDismiss
    }

    /**
     * Fully untyped generic constructor with its arguments in slot order 0, 3, 1, 4, 2, then the
     * id. Nothing is checked when the object is built, so a wrong type only shows up as a
     * ClassCastException when invoke runs.
     */
    constructor(
        captured0: Any?,
        captured3: Any?,
        captured1: Any?,
        captured4: Any?,
        captured2: Any?,
        actionId: Int
    ) {
        this.actionId = actionId
        this.captured0 = captured0
        this.captured3 = captured3
        this.captured1 = captured1
        this.captured4 = captured4
        this.captured2 = captured2
    }

    /**
     * Id 17 has no branch of its own, so invoke sends it to the else branch, which reads this
     * exact layout: view model in 0, analytics in 1, context in 2, action in 3 and launcher in 4.
     */
    constructor(
        menuSharedViewModel: HomeViewModel,
        onDismiss: MealPlanBuilderActionLambda,
        draletoAnalyticManager: DraletoEventLogger,
        context: Context,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        actionId = 17
        captured0 = menuSharedViewModel
        captured3 = onDismiss
        captured1 = draletoAnalyticManager
        captured2 = context
        captured4 = activityResultLauncher
    }

    /**
     * Sets up branch 2. The price state goes in slot 0 and decides between a direct store request
     * and a coroutine that selects a product.
     */
    constructor(
        paywallViewModel: ObjectRef<PaywallViewModel?>,
        productPriceState: MutableState<ProductPriceState?>?,
        corutinescope: CoroutineScope,
        activity: ComponentActivity,
        productUiState: PaywallProductUiState
    ) {
        actionId = 2
        captured3 = paywallViewModel
        captured0 = productPriceState
        captured1 = corutinescope
        captured4 = activity
        captured2 = productUiState
    }

    /**
     * Sets up branch 7. Branch 7 casts slot 2 to MutableIntState, so the IntState passed here must
     * really be a MutableIntState.
     */
    constructor(
        coroutineScope: CoroutineScope,
        composeParams: ComposeParams,
        bottomsheetState: SheetState,
        action: SpinnerFragmentAction,
        typeAction: IntState
    ) {
        actionId = 7
        captured0 = coroutineScope
        captured1 = composeParams
        captured3 = bottomsheetState
        captured4 = action
        captured2 = typeAction
    }

    /**
     * Sets up branch 12. The search state passed here must hold an Open value when invoke runs,
     * because branch 12 casts it to that type.
     */
    constructor(
        databaseViewModel: DatabaseViewModel?,
        searchState: MutableState<SearchByNameState?>?,
        activity: Activity?,
        context: Context,
        responseLauncherScanCreateFood: ActivityResultLauncher<*>
    ) {
        actionId = 12
        captured3 = databaseViewModel
        captured0 = searchState
        captured1 = activity
        captured2 = context
        captured4 = responseLauncherScanCreateFood
    }

    /**
     * Branches 4 and 5 return early with the state they build; every other branch falls through
     * and returns Unit.
     */
    override fun invoke(): Any {
        when (actionId) {
            // Runs the toggle action right away unless the sync setting changed and is now off.
            // Example: initial true and current false means the plan configuration is loaded first
            // and ScreenObserver takes over. Initial false and current true, or the two values
            // equal, means the action is invoked directly.
            0 -> {
                val initialSyncEnabled = captured0 as State<Boolean>
                val syncEnabled = captured3 as State<Boolean>
                val params = captured1 as ComposeParams
                val syncToggleAction = captured4 as SyncToggleAction
                val context = captured2 as Context

                if (initialSyncEnabled.value != syncEnabled.value) {
                    if (!syncEnabled.value) {
                        val configurationPlanViewModel = params.configurationPlanViewModel
                        if (configurationPlanViewModel != null) {
                            // Builds LiveData on the configuration view model's coroutine context,
                            // and ConfigurationPlanLiveDataBlock produces its value. If that view
                            // model is null, nothing happens and the toggle action is not invoked.
                            val data = liveData(
                                configurationPlanViewModel.coroutineContext,
                                block = ConfigurationPlanLiveDataBlock(configurationPlanViewModel, null)
                            )
                            // The observer is tied to the fragment's view lifecycle, so it stops
                            // when the view is destroyed. params.fragment must not be null here,
                            // or the !! throws.
                            AppUtils.observeLiveData(
                                data,
                                params.fragment!!.viewLifecycleOwner,
                                ScreenObserver(params, syncToggleAction, context)
                            )
                        }
                    } else {
                        syncToggleAction.invoke()
                    }
                } else {
                    syncToggleAction.invoke()
                }
            }

            1 -> {
                val plannerEnabled = captured0 as MutableState<Boolean>
                val params = captured1 as ComposeParams
                val context = captured2 as Context
                val userState = captured3 as State<User?>
                val loading = captured4 as MutableState<SpinnerFragment>

                // The user state must hold a user when invoke runs, or the !! throws before
                // anything is changed.
                val user = userState.value!!
                // The user object is changed before updateUserFields runs, so the call gets both
                // the field map and a user that already has the planner on.
                user.diet.isPlannerOn = true
                val map = hashMapOf(Pair("planificador", true))
                // The UI state turns on right away, without waiting for the server update.
                plannerEnabled.value = true
                // The spinner is shown on the fragment's parent fragment manager before the record
                // fetch starts.
                loading.value.show(params.fragment!!.parentFragmentManager, "")
                FirebaseAnalytics.getInstance(context).b(Bundle(), "meal_plan_on_accept")
                params.planViewModel!!.updateUserFields(map, user)
                ViewUtils.updatePlannerState(params.fragment!!, true)

                // The current daily record LiveData value must be non-null; the fetch then runs on
                // the fragment's lifecycle and is marked with the automatic meal-plan button
                // source.
                val data2 = params.planViewModel!!.fetchDailyRecordData(
                    params.planViewModel!!.dailyRecordLive.value!!, false, true, emptyList(),
                    params.fragment!!.lifecycle, 7, RecordSource.AUTOMATIC_MEAL_PLAN_BUTTON
                )
                // The fetched data is observed through a RecordObserver that gets the params, the
                // loading state and the value 1.
                AppUtils.observeLiveData(
                    data2,
                    params.fragment!!.viewLifecycleOwner,
                    RecordObserver(params, loading, 1)
                )
            }

            2 -> {
                val paywallViewModel = captured3 as ObjectRef<PaywallViewModel?>
                val coroutineScope = captured1 as CoroutineScope

                // Logging runs inside try so that an exception while logging is printed and the
                // purchase path below still runs.
                paywallViewModel.element?.let { viewModel ->
                    try {
                        viewModel.payWallConfig?.let { config ->
                            Log.d("LogEvent", " ======= bannerReactivateTap ==========")
                            config.getFirebaseAnalytics().b(Bundle().apply {
                                putString("source", "manageSub")
                            }, "bannerReactivateTap")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The store request is used only when the price state holds a value whose store
                // matches the checked string; a null state or value takes the coroutine path.
                if ((captured0 as State<ProductPriceState?>?)?.value?.store == "AppStore") {
                    paywallViewModel.element?.sendPurchaseRequest(AppStoreSubscriptionEvent)
                } else {
                    // Product selection runs on the main dispatcher in the given scope, using the
                    // view-model reference, the activity and the product UI state.
                    coroutineScope.launch(
                        Dispatchers.Main,
                        block = SelectPaywallProduct(
                            paywallViewModel,
                            captured4 as ComponentActivity,
                            captured2 as PaywallProductUiState,
                            null
                        )
                    )
                }
            }

            // The slots are read as the fragment in 0, a String in 3, a list of layouts in 1, a
            // view in 4 and a spinner in 2.
            3 -> {
                (captured0 as InitialOnboardingVarietyMealsFragment).apply {
                    // The flag is set before selectMealVariety runs, so that call already sees it
                    // as true.
                    hasSubmittedNps = true
                    selectMealVariety(
                        captured3 as String,
                        captured1 as List<android.widget.LinearLayout>,
                        captured4 as View,
                        captured2 as SpinnerFragment
                    )
                }
            }

            4 -> {
                // Empty text skips the parse and check and yields "". Otherwise the text is
                // parsed with the captured input format and locale, and the date input's validator
                // gives the error text for that date (empty when it is valid).
                val formattedText = if ((captured0 as State<TextFieldValue>).value.text.isNotEmpty()) {
                    (captured3 as T_2).validate(
                        (captured1 as M_2).parse(
                            (captured0 as State<TextFieldValue>).value.text,
                            (captured4 as S_2).patternWithoutDelimiters,
                            captured2 as Locale
                        ),
                        InputIdentifier.SingleDateInput,
                        captured2 as Locale
                    )
                } else ""
                // Each invoke makes a new MutableState holding the validation text; nothing is
                // kept between calls.
                return mutableStateOf(formattedText)
            }

            // The display mode is always the picker (0) here.
            5 -> return DatePickerState(
                captured2 as Locale, captured0 as Long?, captured3 as Long?,
                captured1 as IntRange, DisplayMode.Picker, captured4 as SelectableDates
            )

            // Loading is set before the coroutine starts, so the UI shows it while the share work
            // runs on the IO dispatcher. A null share view model only skips the loading flag; the
            // share still runs.
            6 -> {
                val params = captured1 as ComposeParams
                val coroutineScope = captured0 as CoroutineScope
                val context = captured2 as Context

                params.shareViewModel?.setLoading(true)
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = ShareViewCoroutine(
                        captured3 as View, context, captured4 as ShareTarget, params, null
                    )
                )
            }

            // Launches on the scope's own context with no dispatcher given, and passes the sheet
            // state, action and count state along.
            7 -> (captured0 as CoroutineScope).launch(
                block = LoadDatabaseCountCoroutine(
                    captured1 as ComposeParams, captured3 as SheetState,
                    captured4 as SpinnerFragmentAction,
                    captured2 as MutableIntState
                )
            )

            8 -> {
                // The goal is taken from the dropdown item's text, turned into a value by
                // OnboardingConstants using the context.
                val user = captured3 as User
                user.diet.goal = OnboardingConstants.goalFromText(
                    captured2 as Context,
                    (captured1 as DropDownItem).text
                )
                println("new goal ${user.diet.goal}")
                (captured0 as MutableState<Boolean?>).value = false
                (captured4 as MacrosAndGoalUpdater).invoke((captured1 as DropDownItem).text)
            }

            // Starts ScrollForwardCoroutine in the given scope with the pager state, list, tween
            // spec and controller from the slots.
            9 -> {
                (captured0 as CoroutineScope).launch(
                    block = ScrollForwardCoroutine(
                        captured3 as PagerState, captured1 as List<*>,
                        captured4 as TweenSpec<Float>, captured2 as CarouselController,
                        null
                    )
                )
            }

            // The visibility state is set to false first, whatever the check-in state holds.
            10 -> {

                val homeViewModel = captured1 as ObjectRef<HomeViewModel?>
                val context = captured2 as Context
                val progressTrackerViewModel = captured4 as ObjectRef<ProgressTrackerViewModel?>


                (captured3 as MutableState<Boolean>).value = false

                (captured0 as State<CheckInUIState?>?)?.let {
                    it.value?.let { checkInState ->
                        if (checkInState.showUpdatedData) {
                            // The home view model gets the updated-meal-plan message only when the
                            // check-in state is present and has showUpdatedData set.
                            homeViewModel.element?.setPlanId(context.getString(R.string.mealplan_updated_message))
                        }
                    }
                }
                // The check-in state is copied with state CLOSE; if its current value is null, the
                // copy is null and setCheckInState gets null.
                progressTrackerViewModel.element?.let { viewModel ->
                    viewModel.setCheckInState(
                        viewModel.checkInState.value?.copy(state = CheckInState.CLOSE)
                    )
                }
            }

            11 -> {

                val context = captured2 as Context

                // The four state values are read when invoke runs, so the compare screen shows the
                // latest weights and the other two values.
                context.startActivity(
                    createPhotoCompareIntent(
                        context,
                        (captured0 as State<WeightImmutable>).value,
                        (captured3 as State<WeightImmutable>).value,
                        (captured1 as State<ZalreTecImmutable>).value,
                        (captured4 as State<ZalreTecImmutable>).value
                    )
                )
            }

            // The selected meal item is cleared first, even if no dialog is shown afterward.
            12 -> {

                val context = captured2 as Context
                val openBarcodeLPicker = captured4 as ActivityResultLauncher<*>
                val databaseViewModel = captured3 as DatabaseViewModel?

                databaseViewModel?.setSelectedMealItem(SearchByNameState.Closed)

                // The search state must hold an Open value; a null state or any other subtype
                // makes this cast throw.
                val openBarcodeLPickerLambda =
                    (captured0 as State<SearchByNameState?>?)?.value as SearchByNameState.Open

                val activity = captured1 as Activity?

                activity?.let {

                    val title = context.getString(R.string.app_name)

                    val message = context.getString(R.string.scan_barcode_instruction)

                    val buttonText = context.getString(R.string.add_item)

                    val confirmText = context.getString(R.string.scan_barcode_button)

                    val query = openBarcodeLPickerLambda.query

                    // The dialog cannot be cancelled, dismissed by swipe or closed by confirming.
                    // Confirm runs SearchQueryAction with the query, view model and 6; dismiss
                    // runs ScanCreateFoodAction with the query, context, launcher, view model and
                    // 24.
                    ViewUtils.showAlertDialog(
                        it, AlertDialogObject(
                            title = title,
                            message = message,
                            buttonText = buttonText,
                            confirmText = confirmText,
                            action = SearchQueryAction(query, databaseViewModel, 6),
                            dismissAction = ScanCreateFoodAction(
                                query, context, openBarcodeLPicker, databaseViewModel, 24
                            ),
                            cancelable = false,
                            dismissOnConfirm = false,
                        ), canDismissOnSwipe = false
                    )
                }

            }

            13 -> {

                val paywallViewModel = captured4 as ObjectRef<PaywallViewModel?>

                val productSelected = captured3 as MutableState<String?>

                val storeIDS: ArrayList<ProductBillingClient>? =
                    captured1 as ArrayList<ProductBillingClient>?

                val discountType = (captured0 as State<TemporaryDiscount?>?)?.value?.type

                // Maps the discount type to a store ID. Example: type 16 gives "P1Y_30_days_free"
                // and 13 gives "P1M_fifty_percent_offer". A null discount, or a type such as 12,
                // falls to "P1Y_ab_testing".
                val type = when (discountType) {
                    11 -> "P1Y_fourty_percent_offer"
                    10 -> "P1Y_fourty_percent_offer"
                    13 -> "P1M_fifty_percent_offer"
                    14 -> "P1Y_free_trial_extended"
                    15 -> "P1Y_fourty_percent_offer"
                    16 -> "P1Y_30_days_free"
                    17 -> "P1M_fifty_percent_offer"
                    else -> "P1Y_ab_testing"
                }

                // Takes the first product whose storeID equals the chosen ID. A null list or no
                // match means nothing is selected and no purchase starts.
                val item: ProductBillingClient? = storeIDS?.find { it.storeID == type }
                item?.let {
                    // The selection is recorded before the purchase starts. When a product
                    // matches, the activity slot must not be null, or the !! throws.
                    productSelected.value = it.storeID
                    paywallViewModel.element?.purchaseProduct((captured2 as ComponentActivity?)!!, it)
                }

            }

            14 -> {
                // The promo state must hold a non-null string; an empty string skips the spinner,
                // the logging and the validation.
                if ((captured0 as State<String?>).value!!.isNotEmpty()) {
                    val fragment = captured3 as Fragment?
                    val spinner = captured2 as SpinnerFragment?
                    if (fragment != null && spinner != null) {
                        // The spinner is shown only when both the fragment and the spinner exist.
                        spinner.show(fragment.parentFragmentManager, "")
                    }
                    val analytics = captured1 as DraletoEventLogger?
                    if (analytics != null) {
                        analytics.logOnboardingReferralCodeApply()
                    }
                    val paywallViewModel = captured4 as PaywallViewModel?
                    if (paywallViewModel != null) {
                        // Validation gets a SpinnerAction built from the spinner and 1; the
                        // spinner may be null here.
                        paywallViewModel.validatePromoCode(
                            (captured0 as State<String?>).value!!,
                            SpinnerAction(spinner, 1)
                        )
                    }
                }
            }

            15 -> {
                val metaAnalytics = captured0 as DraletoEventLogger
                val context = captured2 as Context
                val fragment = captured1 as Fragment
                val action = captured4 as MealPlanBuilderActionLambda

                // The tap is always logged; the premium flag is false when the user is null.
                metaAnalytics.logWbTapButton("keep", (captured3 as User?)?.isPremium ?: false)

                (captured3 as User?)?.let { user ->
                    if (!user.isPremium) {


                        val intent = Intent(context, PayWallActivity::class.java)

                        val prefs: SharedPreferences = AppPreferences.getPreferences(context)

                        prefs.edit().let {
                            // The welcome-offer flag is saved before the paywall opens, and only
                            // for a user who is not premium.
                            it.putBoolean("isWelcomeOfferShown", true).apply()
                            it.apply()
                        }

                        val action = MultiActionLambda(
                            intent,
                            context, 0
                        )
                        // Opens the paywall from the fragment with source "banner", using a
                        // MultiActionLambda built from the paywall intent, the context and 0.
                        ViewUtils.openPaywall(
                            fragment,
                            null, action, "banner"
                        )

                    }
                }

                // The slot-4 action runs in every case, premium or not, after any paywall has been
                // opened.
                action.invoke()

            }

            16 -> {
                val context = captured2 as Context
                val view = captured0 as ObjectRef<View?>
                val view2 = captured3 as ObjectRef<View?>
                val params = captured1 as ComposeParams
                // A permission check runs on the context for external storage before the share
                // popup is shown.
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // The first view may be null, but the second view reference must hold a view, or
                // the !! throws.
                AbstractFormatEncoder.showSharePopup(
                    view.element,
                    view2.element!!, params
                )
            }

            else -> {
                // Handles id 17 and any other id without its own branch, reading the view model,
                // action, analytics, context and launcher from the slots.
                val viewModel = captured0 as HomeViewModel
                val action = captured3 as MealPlanBuilderActionLambda
                val analytics = captured1 as DraletoEventLogger
                val context = captured2 as Context
                val requestUpdate = captured4 as ActivityResultLauncher<IntentSenderRequest>
                // The update flow starts only when appUpdateInfo holds a value. That value is passed
                // as the update info to startUpdateFlowForResult.
                viewModel.appUpdateInfo.value?.let {
                    // The tap is logged only when update info is present.
                    analytics.getFirebaseAnalytics().b(Bundle().apply {
                        putString("buttonTapped", "Update Now")
                    }, "updateViewChoice")
                    val appUpdateManager = AppUpdateManagerFactory.create(context)
                    // Starts an immediate update through the given launcher, so its result comes
                    // back to whoever registered that launcher.
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        requestUpdate,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                }
                // The action runs whether or not an update flow was started.
                action.invoke()
            }
        }
        // All branches except 4 and 5 end here with Unit.
        return Unit
    }

}
