/*
 * Packs many small UI callbacks into one Function0 whose invoke picks a branch by caseId and casts
 * three untyped slots, first, second and third, to the types that branch expects. Each constructor
 * only fills the slots, and nothing runs until invoke is called. A slot of the wrong type throws
 * ClassCastException at invoke time, not at construction. Most branches act on view models,
 * Compose state, preferences or navigation and return Unit. Case 17 returns a
 * SubmitSuggestionState, case 19 returns a translated rectangle or null, and the else branch
 * returns a RelevantData. The suppression lets the file reach members the compiler would otherwise
 * treat as invisible, such as ContentInViewNode.Request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe.detail

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.callbacks3.ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment as ActionSelfReportedAttributionToSignInOptions
import app.checks.Preconditions
import app.coach.CoachViewModel
import app.coach.SubmitFeedbackCoroutine
import coachui.ToastMessage as CoachMessage
import coachui.FeedbackMessage as LikeAndDislike
import app.dashboard.DailyRecordFragment
import app.dashboard.RelevantData
import app.data.preferences.AppPreferences
import dates.DateUtils
import app.dispatch2.DailyRecordList
import app.flow2.BringIntoViewRequest
import app.flow2.ImportRepository
import androidx.compose.foundation.gestures.ContentInViewNode.Request
import okhttp3.Request as Request2
import android.graphics.RectF as RectF2
import app.helpers2.CalendarPagerState
import app.helpers2.PagerStateHolder
import app.helpers2.RecipeViewModelState
import app.helpers2.SubmitSuggestionState
import androidx.fragment.app.Fragment as ActivityHolder
import app.importData.ImportDataViewModel
import app.layoutholder.LayoutCoordinatesHolder
import app.layoutinfo.FetchExpirationDateContinuation
import app.links.ClickTarget
import app.links.Holder2
import app.links.UrlTarget
import app.list.ListHolder
import app.livedata.observeLiveData
import app.storage.StringResources
import app.diary.FetchRecordsLiveDataSuspend
import app.mealplan.SelectedDaysObserver
import app.teams.MembersAdapter as ScreenObserverHolder
import app.teams.InactiveMembersViewHolder as ScreenObserverHolder2
import app.navigation.UiHelpers
import app.paywall2.PaywallViewModel
import plandata.DateSelection as DateSelectedEvent
import app.planner2.PlannerViewModel
import app.planner2.UpdateMealSuspend
import plansync.PlanSyncViewModel
import plansync.syncPlan
import app.platform.Callback2
import app.pushnotification.sheet.SheetObserver
import app.holder.TaggedHolder
import app.recipe.RecipeViewModel
import app.relocation.ResponderNode
import app.state.ClearableState
import app.state.ValueState
import app.store.ProductStore
import app.sync.CounterHolder
import app.text.EditableTextState
import app.textlinks.ScopeHolder
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.compose2.ScreenObserver
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class ViewAction : Function0<Any?> {
    /**
     * Selects the branch in invoke: values 0 to 24 have their own case, and any other value falls
     * to the else branch that reads DailyRecordFragment state.
     */
    val caseId: Int
    /**
     * The three slots are untyped, so each branch's meaning for first, second and third is fixed
     * only by the casts inside that branch.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(caseId: Int, state: MutableState<*>, first: Any?, third: Any?) {
        this.caseId = caseId
        this.first = first
        this.third = third
        // The MutableState argument goes into second, not into a slot named after it, because the
        // branches read it as second.
        this.second = state
    }

    override fun invoke(): Any? {
        // Only case 22 assigns this, with the index of the first date in the current month.
        var intValue: Int
        when (caseId) {
            0 -> {
                val viewModel = first as RecipeViewModel
                val state = second as MutableState<RecipeUiState>
                val view = third as View
                // The menu opens only after loading has finished and a recipe exists, so a tap
                // during loading or on an empty screen does nothing.
                if (!state.value.isLoading && viewModel.uiState.value.recipe != null) {
                    state.value.openRecipeMenu(view)
                }
                return Unit
            }

            1 -> {
                // The click lambda of lifecycle-compose's dropUnlessStateIsAtLeast: the block runs only
                // while the owner's lifecycle is at least the given state.
                if ((first as LifecycleOwner).lifecycle.currentState.isAtLeast(second as Lifecycle.State)) {
                    (third as () -> Unit).invoke()
                }
                return Unit
            }
            2 -> {
                val first = first as ClearableState
                // Both values are cleared before the counter changes, so any reader that sees the
                // decremented counter also sees the cleared state.
                first.pendingValue = null
                first.currentValue = null
                val atomicInteger: AtomicInteger = (second as CounterHolder).counter
                val num = (third as Ref.IntRef).element
                // decrements the counter when its 4-bit field at bit 27 matches the given number
                while (true) {
                    val i = atomicInteger.get()
                    // Example: for i = 0x18000005, shifting right by 27 gives 3 and masking with
                    // 15 keeps 3, so i becomes 0x18000004 only when num is 3.
                    val bitNumber = (i ushr 27) and 15
                    val i5 = if (bitNumber == num) i - 1 else i
                    // If another thread changed the counter between get and compareAndSet, the
                    // swap fails and the loop rereads it. When the field does not match, i5 equals
                    // i, so the swap succeeds with no change and the loop ends.
                    if (atomicInteger.compareAndSet(i, i5)) {
                        break
                    }
                }
                return Unit
            }

            3 -> {
                // The pager's current page index selects the entry, so the callback gets whichever
                // item is on screen when invoke runs.
                val date = (second as DailyRecordList).get(
                    (third as PagerState).currentPage
                )
                (first as (Any?) -> Unit).invoke(date)
                return Unit
            }

            4 -> {
                val e = first as EditableTextState
                val text = third as String
                val state = second as MutableState<Boolean>
                val builder = e.beginEdit()
                try {
                    // Replaces the whole buffer, from 0 to its length, so the result is exactly
                    // text whatever the buffer held before.
                    builder.replace(0, builder.buffer.length, text)
                    e.commitEdit(builder)
                } finally {
                    // Runs in finally so the editing flag is cleared even if replace or commitEdit
                    // throws.
                    e.setEditing(false)
                }
                state.value = false
                return Unit
            }

            5 -> {
                val lambda = first as Function0<Unit>
                val context = third as Context
                val state = second as MutableState<Boolean>
                // The caller's lambda runs first, then the preference is written and the state
                // flag is reset.
                lambda.invoke()
                val preferences = StringResources.preferencesFor(context)
                val edit = preferences.edit()
                edit.putBoolean("closeSyncHealthDataShow", false)
                // apply writes the preference asynchronously; the state change below does not wait
                // for the write to reach disk.
                edit.apply()
                state.value = false
                return Unit
            }

            6 -> {
                // Only a known non-premium user is sent to the paywall. A null user and a premium
                // user both run the third lambda instead.
                val user = first as User?
                if (user != null && !user.isPremium) {
                    (second as ActivityHolder?)?.let {
                        // When the fragment slot is null, a non-premium user gets no paywall and
                        // the lambda is not run either.
                        ViewUtils.showPaywall(it, null, null, "HEALTH_SYNC", 5)
                    }
                } else {
                    val composeParams = third as () -> Unit
                    composeParams.invoke()
                }
                return Unit
            }

            7 -> {
                val e = first as AppPreferences
                val planViewModel = second as PlannerViewModel
                val fragment = third as Fragment
                // Cooking mode is turned off in preferences and in the view model before
                // navigating, so it stays off even if navigation throws.
                e.setCookingMode(false)
                planViewModel.cookingModeEnabled.value = false
                try {
                    UiHelpers.findNavController(fragment).navigate(R.id.homeFragment, null, null)
                } catch (check: Exception) {
                    check.printStackTrace()
                    return Unit
                }
                return Unit
            }

            8 -> {
                val menuActivity = first as MenuActivity
                val objectRef = second as Ref.ObjectRef<String>
                val code = third as String
                // prepareMenu runs on every path, before the branch chooses between syncing and
                // going home.
                menuActivity.prepareMenu()
                // The title is compared with localized strings, so the check follows the device
                // language. Only the meal plan and shopping list titles start a plan sync with the
                // code.
                if (objectRef.element == menuActivity.getString(R.string.meal_plan) || objectRef.element == menuActivity.getString(
                        R.string.shopping_list
                    )
                ) {
                    val liveData: LiveData<Any?> =
                        (menuActivity.viewModel.value as PlanSyncViewModel).syncPlan(code)
                    // The sync result is observed with the activity as lifecycle owner, so
                    // delivery stops when the activity is destroyed.
                    liveData.observeLiveData(
                        menuActivity,
                        SheetObserver(menuActivity, 11)
                    )
                } else {
                    menuActivity.navigateToHome()
                }
                return Unit
            }

            9 -> {
                val bringIntoViewRequest = first as BringIntoViewRequest
                var backwardsCompatNode: TaggedHolder =
                    bringIntoViewRequest.requests
                // Requests are taken from the end of the vector. The loop resumes and removes each
                // one whose bounds are null or fully visible in the viewport. It stops at the
                // first request still partly hidden, or when the vector is empty.
                while (true) {
                    val m: MutableVector<*> = backwardsCompatNode.value as MutableVector<*>
                    if (m.size == 0) {
                        break
                    }

                    val duplicate = (m.last() as Request).currentBounds.invoke() as RectF2?

                    if (duplicate != null && !bringIntoViewRequest.isFullyVisible(
                            bringIntoViewRequest.viewportSize,
                            duplicate
                        )
                    ) {
                        break
                    }
                    val requests = backwardsCompatNode.value as MutableVector<*>
                    (requests.removeAt(requests.size - 1) as Request).continuation.resume(Unit)
                }
                // Focus tracking stops once the focused child is fully visible. If its bounds are
                // null, the flag is left as it is.
                if (bringIntoViewRequest.trackingFocusedChild) {
                    bringIntoViewRequest.focusedChildBounds()?.let {
                        if (bringIntoViewRequest.isFullyVisible(
                                bringIntoViewRequest.viewportSize,
                                it
                            )
                        ) {
                            bringIntoViewRequest.trackingFocusedChild = false
                        }
                    }
                }
                // The scroll delta is computed after the finished requests are removed, so it
                // reflects only requests still waiting, and it is stored on the repository for the
                // caller to use.
                val e1 = BringIntoViewRequest.computeScrollDelta(
                    bringIntoViewRequest,
                    third as Request2
                )
                (second as ImportRepository).delta = e1
                return Unit
            }

            10 -> {
                val list = first as List<*>
                val items = (second as ListHolder).items
                // The callback gets only growth: with 7 new items and 4 held it receives 3. An
                // equal or shorter list calls nothing.
                if (list.size > items.size) {
                    (third as (Int) -> Unit).invoke(list.size - items.size)
                }
                return Unit
            }

            11 -> {
                val objectRef = first as Ref.ObjectRef<PaywallViewModel?>
                val billingClients: MutableList<ProductBillingClient> =
                    objectRef.element?.billingClients?.value ?: emptyList<ProductBillingClient>().toMutableList()
                var productBillingClientTemp: ProductBillingClient? =
                    billingClients.find { it.storeID == (second as MutableState<PaywallUIState>?)?.value?.productSelected }
                if (productBillingClientTemp == null) {
                    // With no matching product there is no purchase, and the fragment slot is not
                    // even read.
                    return Unit
                }
                val viewModel = objectRef.element
                val fragment = third as Fragment
                // requireActivity throws if the fragment is not attached, so the purchase only
                // starts from an attached fragment.
                val requireActivity: FragmentActivity = fragment.requireActivity()
                viewModel?.purchaseProduct(requireActivity, productBillingClientTemp)
                return Unit
            }

            // With a direction, navigation uses the fragment's controller. When the fragment is
            // null, let yields Unit, which is not null, so the fallback lambda is not run. The
            // lambda runs only when the direction itself is null.
            12 -> {
                (first as ActionSelfReportedAttributionToSignInOptions?)?.let { navDirection ->
                    (second as ComposeParams).fragment?.let {
                        UiHelpers.findNavController(it)
                            .navigate(navDirection)
                    } ?: Unit
                } ?: (third as () -> Unit).invoke()
                return Unit
            }

            13 -> {
                val string = first as String
                val t = second as ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect
                val s = third as (String) -> Unit
                // The callback fires only when the option differs from the current selection, so
                // tapping the selected option again changes nothing.
                if (string != t.id) {
                    s.invoke(t.id)
                }
                return Unit
            }

            14 -> {
                val string = first as String
                val t = second as ReportedAttributionSealed.ReportedAttributionWithText
                val s = third as (String) -> Unit
                // Same rule as case 13, for the text variant of the attribution option.
                if (string != t.id) {
                    s.invoke(t.id)
                }
                return Unit
            }

            15 -> {
                val data = first as LikeAndDislike
                val coachViewModel = second as CoachViewModel
                val context = third as Context
                // Feedback is recorded only while the message is neither liked nor disliked. A
                // message that already has feedback is left unchanged.
                if (!data.disliked && !data.liked) {
                    // The copy sets liked and clears disliked before the thank-you toast is
                    // emitted and a positive result is logged.
                    coachViewModel.replaceMessage(
                        data.copy(
                            liked = true,
                            disliked = false
                        )
                    )
                    coachViewModel.emitEvent(CoachMessage(context.getString(R.string.coach_ty_feedback)))
                    coachViewModel.logFeedback(true)
                }
                return Unit
            }

            16 -> {
                val coachViewModel = first as CoachViewModel
                val context = third as Context
                val state = second as MutableState<String>
                // The query is read from the state before the state is cleared below, so the
                // coroutine gets the submitted text and not the empty string.
                val query = SerializationUtils.deserialize(state.value) as String
                // The submission runs on the IO dispatcher in the view model's scope, so it is
                // cancelled with the view model rather than with the screen.
                coachViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SubmitFeedbackCoroutine(coachViewModel, query, context, null)
                )
                // The input is cleared right after the launch, without waiting for the submission
                // to finish or succeed.
                state.value = ""
                return Unit
            }

            17 -> {
                val content = (first as ValueState<RecipeViewModelState>).value
                val pagerState = second as CalendarPagerState
                // The store is seeded with the pager's current nearest range, read once when
                // invoke runs.
                val store = ProductStore(pagerState.scrollPosition.nearestRange.value, content)
                // Unlike most branches this returns a value, which the caller uses as the
                // suggestion state.
                return SubmitSuggestionState(
                    pagerState,
                    content,
                    third as PagerStateHolder,
                    store
                )
            }

            18 -> {
                run {
                    // For the health connect source, a tap flips canImportWeights through the view
                    // model. For any other source it only raises the third flag, and only when a
                    // weight unit is already selected. Null uiData does nothing.
                    if ((second as MutableState<ImportDataUiState>).value.uiData?.selectedApp == "healthConnect") {
                        (second as MutableState<ImportDataUiState>).value.uiData?.let {
                            (first as ImportDataViewModel).toggleImportWeightsFromHC(
                                !it.canImportWeights
                            )
                        }
                    } else {
                        ((second as MutableState<ImportDataUiState>).value.uiData?.selectedWeightUnit)?.let {
                            (third as MutableState<Boolean>).value = true
                        }
                    }
                }
                return Unit
            }

            19 -> {
                val responderNode = first as ResponderNode
                // A null local rect makes the branch return null. The viewport check and the
                // translation run only for a real rect.
                val initFromDataClass = ResponderNode.localRectOf(
                    responderNode,
                    second as FetchExpirationDateContinuation,
                    third as LayoutCoordinatesHolder
                )
                return initFromDataClass?.let {
                    val scrollNode = responderNode.scrollNode
                    // A zero viewport size means the scroll container has not been placed yet, so
                    // the request is rejected rather than computed against an empty viewport.
                    if (scrollNode.viewportSize == 0L) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both sign bits negates the packed offset
                    it.translate(
                        scrollNode.relocationOffset(scrollNode.viewportSize, it) xor (Long.MIN_VALUE or 0x80000000L)
                    )
                }
            }

            20 -> {
                val fragment = first as MealPlanBuilderSelectedRangeDaysFragment
                val date = second as Date
                val arrayList = third as ArrayList<*>
                val viewModel = fragment.viewModel
                // The live data runs in the view model's coroutine context, with the date moved to
                // the start of its day before the fetch.
                val liveData = liveData(
                    viewModel.coroutineContext,
                    block = FetchRecordsLiveDataSuspend(
                        viewModel,
                        DateUtils.startOfDay(date),
                        arrayList,
                        null
                    )
                )
                // Observing with viewLifecycleOwner ties delivery to the fragment's view, so
                // results stop when the view is destroyed.
                liveData.observeLiveData(
                    fragment.viewLifecycleOwner,
                    SelectedDaysObserver(fragment, arrayList, date, 1)
                )
                return Unit
            }

            21 -> {
                val composeParams = first as ComposeParams
                val meal = second as Meal
                with(composeParams) {
                    planViewModel!!.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdateMealSuspend(planViewModel!!, meal, third as DailyRecord, null)
                    )
                }
                return Unit
            }

            22 -> {
                val fragmentCount = first as List<LocalDate>
                val composeParams = third as ComposeParams
                val intValue2 = second as MutableState<Int>
                Log.d("STREAKSCALENDAR", "TODAY clicked")
                val now = LocalDate.now()
                // indexOfFirst matches month and year, so any date in the current month matches
                // and the first one in list order wins.
                intValue = fragmentCount.indexOfFirst {
                    it.month == now.month && it.year == now.year
                }
                // The selected index is written to state before the date range is updated on the
                // plan view model.
                intValue2.value = intValue
                with(composeParams) {
                    planViewModel!!.setDateRange(
                        DateSelectedEvent(
                            fragmentCount[intValue],
                            true
                        )
                    )
                }
                return Unit
            }

            23 -> {
                val schedulerListComposeHolder = first as ScreenObserverHolder
                val date2 = second as Member
                val outerHolder = third as ScreenObserverHolder2
                // The member is observed for the current user with false as the second argument,
                // and results are delivered to the ScreenObserver.
                val liveData2 = schedulerListComposeHolder.membersRepository.observeMember(
                    date2,
                    false,
                    schedulerListComposeHolder.user!!
                )
                // The fragment's view lifecycle bounds the observation, so updates stop when the
                // members view goes away.
                liveData2.observeLiveData(
                    schedulerListComposeHolder.fragment.viewLifecycleOwner,
                    ScreenObserver(
                        schedulerListComposeHolder, outerHolder,
                        date2, 18
                    )
                )
                return Unit
            }

            24 -> {
                val callback = third as Callback2
                val target = (second as Holder2).target
                // The cast checks only the type of first: a wrong type throws ClassCastException,
                // and otherwise the value is not used.
                first as ScopeHolder
                if (target is UrlTarget) {
                    try {
                        // An IllegalArgumentException from opening the URL is swallowed, so an
                        // unopenable link leaves the tap doing nothing instead of crashing.
                        callback.open(target.url)
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else if (target is ClickTarget) {
                    // no action for clickable targets
                }
                return Unit
            }

            else -> {
                val e = first as DailyRecordFragment
                val state = second as MutableState<Boolean>
                val record = third as MutableState<DailyRecord?>
                // Choosing the record: with the flag set, the record for currentDailyRecordId is
                // looked up. Without it, a record whose id differs from the selected id is
                // replaced by the selected one. Either lookup falls back to the held record when
                // the map has no entry.
                val dailyRecord: DailyRecord? = if (state.value) {
                    e.mPlanViewmodel.planData.value!!.dailyRecordIDWithDailyRecordHashMap[e.currentDailyRecordId.value as String]?.dailyRecord
                        ?: record.value
                } else if (record.value?.dailyRecordID != e.mPlanViewmodel.selectedDailyRecordId) {
                    e.mPlanViewmodel.planData.value!!.dailyRecordIDWithDailyRecordHashMap[e.mPlanViewmodel.selectedDailyRecordId]?.dailyRecord
                        ?: record.value
                }
                                else record.value
                // Logs the chosen record's id and its target and consumed calories for debugging.
                // Nulls are printed as null.
                Log.d(
                    "FINALDAILYRECORD",
                    "DailyrecordID : ${dailyRecord?.dailyRecordID}\n targetcalroeis ${dailyRecord?.mealProgress?.targetCalories}\nconsumedCalories ${dailyRecord?.mealProgress?.consumedCalories}"
                )
               // Each calorie field comes from the chosen record's meal progress, so a null record
               // or null progress gives a RelevantData with all four fields null.
               return  RelevantData(
                    targetCalories = dailyRecord?.mealProgress?.targetCalories,
                    progressCalories = dailyRecord?.mealProgress?.progressCalories,
                    caloriesMinRange = dailyRecord?.mealProgress?.caloriesMinRange,
                    caloriesMaxRange = dailyRecord?.mealProgress?.caloriesMaxRange
                )
            }
        }
    }

    /**
     * Always builds case 18. The view model goes to first, the UI state to second and the boolean
     * flag to third.
     */
    constructor(state: MutableState<*>, obj2: MutableState<*>, vm: ImportDataViewModel) {
        caseId = 18
        second = state
        first = vm
        third = obj2
    }

    /**
     * The general constructor takes the slots in first, second, third order, with the case number
     * last.
     */
    constructor(obj: Any?, obj2: Any?, obj3: Any?, i: Int) {
        caseId = i
        first = obj
        second = obj2
        third = obj3
    }
}
