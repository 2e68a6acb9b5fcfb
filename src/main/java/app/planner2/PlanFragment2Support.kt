package app.planner2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import app.ui.extensions.findFirstMeal
import app.ui.extensions.showPaywall
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Date

// Members the plan tab's page (PlanFragment2) and its helpers call on the page, on the shared
// helper objects and on the preferences. They are written here, in the page's package, so the
// page reaches them without imports.

// ---- The page ----

/** The page's preferences (the getter-style name the companion helpers use). */
fun PlanFragment2.getPreferences(): AppPreferences = preferences

/** The signed-in user, or null until the main screen has loaded it. */
fun PlanFragment2.getCurrentUser(): User? = currentUser

/** The plan list's adapter (the one the recycler shows, kept as bannerListener), or null before it is built. */
val PlanFragment2.adapter: app.plan.ui.PlanAdapter?
    get() = bannerListener

/** The planner view model (the getter-style name the dispatchers use). */
fun PlanFragment2.getPlannerViewModel(): PlannerViewModel = plannerViewModel

/** The same preferences, under the name the banner and dialog code reads them by. */
val PlanFragment2.presentationPreferences: AppPreferences
    get() = preferences

/** The same preferences, under the name the meal card code reads them by. */
val PlanFragment2.prefs: AppPreferences
    get() = preferences

/** The main screen's shared view model (user, pending open-view position). */
val PlanFragment2.menuSharedViewModel: HomeViewModel
    get() = userViewModel

/** The food search view model the log-food sheet reads the meal type from. */
val PlanFragment2.searchViewModel: DatabaseViewModel
    get() = mealTrackerViewModel

/** The paywall view model that applies win-back discounts. */
val PlanFragment2.payViewModel: PaywallViewModel
    get() = mealRecordViewModel

/** The page's compose parameters, built fresh on each read. */
val PlanFragment2.composeParams: ComposeParams
    get() = createComposeParams()

/** Opens the paywall for a premium-only action; source is what the paywall logs. */
fun PlanFragment2.goPayment(source: String) {
    showPaywall(paywallSource = source)
}

/** Opens the exercise settings (the activity level screen). */
fun PlanFragment2.showExerciseSettings() {
    openExerciseLevelActivity()
}

/** Shows the day again from the record the planner holds now (used after the record changed). */
fun PlanFragment2.populateRecyclerViewPlanner(dailyRecord: DailyRecord) {
    populateRecyclerViewPlanner(dailyRecord, false)
}

/** A record with the user's goals and one empty meal per selected meal type, shown while loading. */
fun PlanFragment2.createEmptyDailyRecord(): DailyRecord = createDummyDailyRecord()

/** One row of a popup menu. */
fun PlanFragment2.createMenuItemView(
    context: android.content.Context,
    entry: plan.ui.models.MenuEntry,
    popup: android.widget.PopupWindow,
): View = menuviews.MenuViewFactory.createMenuItemView(context, entry, popup)

/** Opens the meal options popup over anchorView; nothing opens without an anchor. */
fun PlanFragment2.prepareMealOptionsListPopUp(
    context: android.content.Context,
    anchorView: View?,
    meal: Meal,
    isMealEmpty: Boolean,
) {
    if (anchorView == null) return
    showMealOptionsPopup(context, anchorView, meal, isMealEmpty)
}

/** Recomputes the consumed totals of the loaded day after meal changed. */
fun PlanFragment2.asyncCalculateConsumedMacros(meal: Meal, context: android.content.Context) {
    val record = plannerViewModel.dailyRecordLive.value ?: return
    if (record.mealProgress.meals.none { it.id == meal.id }) return
    calculateConsumedCalories(record)
}

/** Before the last-used log sheet reopens: open popups close and the tap gives feedback. */
fun PlanFragment2.prepareForLastAction() {
    dismissPopups()
    ViewUtils.vibrate(this, preferences.isPhoneVibrationEnabled)
}

/**
 * Plays the plan's entry animation for the continue card. The list stays where it is: the meal
 * action posted just before (MEAL_THREE_DOTS) scrolls it to its meal.
 */
fun PlanFragment2.animateContinueCardIfNeeded() {
    if (!ViewUtils.isViewReady(this)) return
    bannerListener?.runEntryAnimation()
}

/** After a pull-to-refresh: the loaded day is read again and the loading state ends. */
fun PlanFragment2.refreshContentBlock() {
    loadDailyRecordData()
    ViewUtils.showLoading(this, false)
}

/** Asks the store again for the user's subscription, so an expired or renewed plan shows. */
fun PlanFragment2.checkSubscription() {
    plannerViewModel.loadBillingStatus()
}

// ---- Helper objects ----

/** Marks whether the page is navigating to a day, so a second tap does not start another load. */
fun ViewUtils.isNavigating(fragment: PlanFragment2, navigating: Boolean) {
    fragment.plannerViewModel.isNavigatingToRecord = navigating
}

/** Tells the user that no meal could be found for the requested action. */
fun ViewUtils.showFallbackMessage(fragment: Fragment) {
    if (!isFragmentReady(fragment)) return
    showToast(fragment, fragment.getString(R.string.dailyrecord_editor_fragment_snack_bar_no_foods))
}

/** A tap on the page gives haptic feedback when the stored tap setting allows it. */
fun ViewUtils.applyTapSetting(fragment: Fragment, vibrationEnabled: Boolean) {
    vibrate(fragment, vibrationEnabled)
}

/** The meal of the current time of day (see findFirstMeal). */
fun ViewUtils.findCurrentMeal(meals: List<Meal>): Meal? = findFirstMeal(meals)

/** The meal the scanner adds to by default (the meal of the current time of day). */
fun ViewUtils.pickMeal(meals: List<Meal>): Meal? = findFirstMeal(meals)

/** Shows or hides the page's list. */
fun ViewUtils.setContentVisible(fragment: PlanFragment2, visible: Boolean) {
    if (!isViewReady(fragment)) return
    setVisible(fragment.binding.recyclerView, visible)
}

/** Editing a past day is blocked: the user is told, and nothing opens. */
fun ViewUtils.handleBlockedEditing(fragment: Fragment, preferences: AppPreferences, viewModel: PlannerViewModel) {
    if (!isFragmentReady(fragment)) return
    showToast(fragment, fragment.getString(R.string.plan_fragment_tallaria_warning))
}

/** Feedback for a tap on the log-meal button. */
fun ViewUtils.registerPlanListener(fragment: Fragment, vibrationEnabled: Boolean) {
    vibrate(fragment, vibrationEnabled)
}

/** Feedback for a tap on a meal item's eaten check. */
fun ViewUtils.registerMealItemListener(fragment: Fragment, vibrationEnabled: Boolean) {
    vibrate(fragment, vibrationEnabled)
}

/** Turns the page's pull-to-refresh on or off. */
fun ViewUtils.setSwipeListenerActive(fragment: PlanFragment2, active: Boolean) {
    if (!isViewReady(fragment)) return
    fragment.binding.swipeRefreshLayout.isEnabled = active
}

/** Shows or hides the loading state while the servings of the day are adjusted. */
fun ViewUtils.setAdjustServingsProcessing(fragment: Fragment, processing: Boolean) {
    setLoading(fragment, processing)
}

/**
 * A premium-only feature was tapped by a free user: the paywall opens with source. The two
 * unused arguments and the mask come from the decompiled default-argument call.
 */
fun ViewUtils.showPremiumGate(fragment: Fragment, title: String?, message: String?, source: String, defaultsMask: Int) {
    if (!isFragmentReady(fragment)) return
    fragment.showPaywall(paywallSource = source)
}

/** Hides (false) or shows the meal plan builder's shopping list banner from now on. */
fun ViewUtils.setShowShoppingBanner(fragment: PlanFragment2, show: Boolean) {
    fragment.preferences.setBannerMealPlanBuilderShoppingList(show)
}

/** During the onboarding the plan is limited: the user is told before anything else opens. */
fun ViewUtils.showPlanLimit(fragment: Fragment, preferences: AppPreferences, viewModel: PlannerViewModel) {
    if (!canShowDialog(fragment)) return
    showAlertDialog(
        fragment,
        AlertDialogObject(
            title = fragment.getString(R.string.plan_fragment_tallaria_warning),
            body = "",
            singleOption = true,
        ),
    )
}

/** The bottom sheets open expanded or collapsed as the stored state says. */
fun AppUtils.setupVisibilityBottomSheet(fragment: Fragment, state: Int) {
    fragment.childFragmentManager.setFragmentResult("BOTTOM_SHEET_VISIBILITY", Bundle().apply { putInt("state", state) })
}

/** Opens the paywall for the generic premium popup of a meal card. */
fun AppUtils.openGenericPopup(fragment: Fragment, preferences: AppPreferences, viewModel: PlannerViewModel) {
    fragment.showPaywall(paywallSource = "MEAL_CARD")
}

/** dp to pixels. */
fun AppUtils.dpToPx(dp: Float): Int = ViewUtils.dpToPx(dp)

/** A bundle with two boolean arguments. */
fun AppUtils.booleanBundle(firstKey: String, secondKey: String, firstValue: Boolean, secondValue: Boolean): Bundle =
    Bundle().apply {
        putBoolean(firstKey, firstValue)
        putBoolean(secondKey, secondValue)
    }

/** Delivers liveData's values to observer while lifecycleOwner is active. */
fun <T> AppUtils.observeLiveData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(lifecycleOwner, observer)
}

/** Delivers this LiveData's values to observer while owner is active. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** logEvent with its arguments in the order the plan code writes them. */
fun FirebaseAnalytics.logEvent(params: Bundle?, name: String) {
    logEvent(name, params)
}

// ---- Preferences the page reads ----

private val gson = Gson()

/** True when the plan list shows the extra header rows (dashboard and banners) above the meals. */
fun AppPreferences.hasExtraHeaderItems(): Boolean = preferences.getBoolean("HAS_EXTRA_HEADER_ITEMS", false)

/** True when the quick record opens in place instead of the quick record screen. */
fun AppPreferences.isQuickRecordEnabled(): Boolean = preferences.getBoolean("IS_QUICK_RECORD_ENABLED", false)

/** The tab the log-food sheet was last used on (SearchSource value). */
fun AppPreferences.getLastActionDatabase(): String? = lastAction

/** Whether taps on the plan give haptic feedback. */
fun AppPreferences.getTapSetting(): Boolean = isPhoneVibrationEnabled

fun AppPreferences.getIsPhoneVibrationEnabled(): Boolean = isPhoneVibrationEnabled

/** True while editing past days is blocked for this user. */
fun AppPreferences.isEditingBlocked(): Boolean = preferences.getBoolean("IS_EDITING_BLOCKED", false)

/** The stored state the bottom sheets open in. */
fun AppPreferences.bottomSheetVisibilityState(): Int = preferences.getInt("BOTTOM_SHEET_VISIBILITY_STATE", 0)

/** True when the meal card actions need premium for this user. */
fun AppPreferences.requiresPremium(): Boolean = preferences.getBoolean("MEAL_CARD_REQUIRES_PREMIUM", false)

/** True when the onboarding still has to be finished before the plan can be edited. */
fun AppPreferences.shouldShowOnboarding(): Boolean = preferences.getBoolean("SHOULD_SHOW_ONBOARDING", false)

/** True once the reactive subscription offer was shown. */
fun AppPreferences.isReactiveSubscriptionShown(): Boolean = preferences.getBoolean("IS_REACTIVE_SUBSCRIPTION_SHOWN", false)

fun AppPreferences.setNewFeatureDraletoGeass(value: Int) {
    preferences.edit().putInt("ARGS_IS_NEW_FEATURE_DRALETO_GEASS", value).apply()
}

fun AppPreferences.setIsNewFeatureDraletoCoach(value: Int) {
    preferences.edit().putInt("isNewFeatureDraletoCoach", value).apply()
}

fun AppPreferences.setShowBannerEndsIn(show: Boolean) = setBannerMealPlanBuilderEndsIn(show)

fun AppPreferences.setShowBannerIsEmpty(show: Boolean) = setBannerMealPlanBuilderIsEmpty(show)

fun AppPreferences.setShowBannerShoppingList(show: Boolean) = setBannerMealPlanBuilderShoppingList(show)

fun AppPreferences.setShowBannerFirstWeek(show: Boolean) = setBannerMealPlanBuilderFirstWeek(show)

/** The plan experiment the user is in, or null. */
fun AppPreferences.currentExperiment(): PlanExperiment? =
    preferences.getString("PLAN_EXPERIMENT", null)?.let { runCatching { gson.fromJson(it, PlanExperiment::class.java) }.getOrNull() }

/** The stored state of the streak sheet, or null when none was stored. */
fun AppPreferences.streakBottomSheetData(): StreakSheetData? =
    preferences.getString("STREAK_BOTTOM_SHEET_DATA", null)?.let { runCatching { gson.fromJson(it, StreakSheetData::class.java) }.getOrNull() }

/** When the NPS survey was last shown and on how many distinct plan days it is due again. */
val AppPreferences.npsData: NpsData?
    get() = preferences.getString("NPS_DATA", null)?.let { runCatching { gson.fromJson(it, NpsData::class.java) }.getOrNull() }

fun AppPreferences.setNpsData(data: NpsData?) {
    preferences.edit().putString("NPS_DATA", data?.let { gson.toJson(it) }).apply()
}

/** The Geass tracker banner's state, or null. */
val AppPreferences.geassData: GeassData?
    get() = preferences.getString("GEASS_DATA", null)?.let { runCatching { gson.fromJson(it, GeassData::class.java) }.getOrNull() }

fun AppPreferences.setGeassData(data: GeassData?) {
    preferences.edit().putString("GEASS_DATA", data?.let { gson.toJson(it) }).apply()
}

// ---- Models ----

/** Getter-style reads of model values written as functions in the plan code. */
fun User.isPremium(): Boolean = isPremium

fun MealItem.isEaten(): Boolean = isEaten

fun DailyRecord.getRealRegistrationDate(): Date = realRegistrationDate

/** The meal type id of the meal this item is logged in (the last part of its mealUID). */
val MealItem.mealID: Int
    get() = mealUID.substringAfterLast('_').toIntOrNull() ?: -1

/** The id of the meal the item belongs to, compared with Meal.id (its meal type id). */
val MealItem.mealID2: Int
    get() = mealID

/**
 * More than one serving marked as selected is corrected to the first one, when the stored switch
 * allows the check.
 */
fun RegularItem.validateIfHasTwoServingsSelected(canValidate: Boolean) {
    if (!canValidate) return
    val selected = (servingsCustom + servings).filter { it.isSelected }
    if (selected.size > 1) selected.drop(1).forEach { it.isSelected = false }
}

/** With no serving selected, the first one is selected, when the stored switch allows it. */
fun RegularItem.correctServingSelected(canCorrect: Boolean) {
    if (!canCorrect) return
    val all = servingsCustom + servings
    if (all.none { it.isSelected }) all.firstOrNull()?.isSelected = true
}

/** Stops delivering scroll events of this list to listener. */
fun androidx.recyclerview.widget.RecyclerView.h0(listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener) {
    removeOnScrollListener(listener)
}

/** The log-food sheet for meal on lastAction's tab, every other argument at its default. */
fun app.compat.TypefaceMealHelper.Companion.newLogItemSheet(
    meal: Meal?,
    lastAction: app.locale.SearchSource?,
): com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet =
    newLogItemSheet(meal, lastAction, false, false, null, LOG_SHEET_DEFAULTS)

/**
 * The log-food sheet opened from the plan's search bar, on searchSource's tab; with isOpenBarCode
 * it opens on the scanner. showDetails false keeps the item details closed (the sheet's default).
 */
fun app.compat.TypefaceMealHelper.Companion.newLogItemSheet(
    meal: Meal?,
    searchSource: app.locale.SearchSource?,
    showDetails: Boolean,
    isOpenBarCode: Boolean,
): com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet =
    newLogItemSheet(
        meal,
        if (isOpenBarCode) app.locale.SearchSource.SCANNER else searchSource,
        false,
        true,
        null,
        SEARCH_BAR_SHEET_DEFAULTS,
    )

// Default-argument masks of TypefaceMealHelper.newLogItemSheet (the sheet is opened from the plan,
// so its from-plan flag stays on): every other argument at its default, and the same with the
// plan-search-bar flag given.
private const val LOG_SHEET_DEFAULTS = 0x4 or 0x8 or 0x40 or 0x80 or 0x100 or 0x400
private const val SEARCH_BAR_SHEET_DEFAULTS = 0x4 or 0x8 or 0x80 or 0x100 or 0x400

/** The page of the plan tab, under the name the animation code gives it. */
typealias PlanDayFragment = PlanFragment2

/** The rows of the plan list. */
val app.plan.ui.PlanAdapter.planAdapterList: List<Any>
    get() = planItemList.items

/** The day's meals (the getter-style name the animation code reads them by). */
fun com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress.getMeals(): List<Meal> = meals

/** The meal type the log-food sheet adds to. */
fun DatabaseViewModel.setSelectedMealType(mealTypeId: Int) {
    mealType = mealTypeId
}

/** True when voice logging (Tallaria voice) is on for this user. */
fun AppPreferences.isVoiceEnabled(): Boolean = isTallariaVoiceActivated

/** True when photo logging (Geass) is on for this user. */
fun AppPreferences.isGeassEnabled(): Boolean = isGeassActivated

/** The preferences under the name the observers read them by. */
val AppPreferences.sharedPrefs: android.content.SharedPreferences
    get() = prefs

/** Starts delivering scroll events of this list to listener. */
fun androidx.recyclerview.widget.RecyclerView.j(listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
}

/** Scrolls smoothly to the item at position. */
fun androidx.recyclerview.widget.RecyclerView.p0(position: Int) {
    smoothScrollToPosition(position)
}

/** Navigation options written out field by field (the form the decompiled navigate calls use). */
fun NavOptions(
    isLaunchSingleTop: Boolean,
    restoreState: Boolean,
    popUpTo: Int,
    isPopUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnimRes: Int,
    exitAnimRes: Int,
    popEnterAnimRes: Int,
    popExitAnimRes: Int,
): androidx.navigation.NavOptions =
    androidx.navigation.NavOptions.Builder()
        .setLaunchSingleTop(isLaunchSingleTop)
        .setRestoreState(restoreState)
        .setPopUpTo(popUpTo, isPopUpToInclusive, popUpToSaveState)
        .setEnterAnim(enterAnimRes)
        .setExitAnim(exitAnimRes)
        .setPopEnterAnim(popEnterAnimRes)
        .setPopExitAnim(popExitAnimRes)
        .build()

/** When the meal plan builder's plan starts (its first day, milliseconds). */
val com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.MealPlanBuilderRecord.startTime: Long
    get() = date

/** When the meal plan builder's plan ends (its last day, milliseconds). */
val com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.MealPlanBuilderRecord.endTime: Long
    get() = dateEnd

/** The day's record id for a day given in milliseconds. */
fun com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel.Companion.generateDailyRecordIDModel(
    date: Long,
    userID: String,
): String = generateDailyRecordIDModel(Date(date), userID)

/** The day this page shows (the getter-style name the flow collectors use). */
fun PlanFragment2.getDailyRecord(): DailyRecord? = dailyRecord

/**
 * The first message of a coach chat about the day's meal plan: the day, then each meal of the
 * record with its items, starting from meal (the meal the user opened it from).
 */
fun com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest.Companion.createChatAndReplyRequestMealPlan(
    meal: Meal,
    dailyRecord: DailyRecord,
): com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest {
    val day = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(dailyRecord.realRegistrationDate)
    val meals = listOf(meal) + dailyRecord.mealProgress.meals.filter { it.id != meal.id }
    val text = meals.joinToString(separator = "\n", prefix = "Meal plan $day\n") { planMeal ->
        planMeal.mealTypeModel.name + ": " + planMeal.fetchMealItems().joinToString(", ") { it.name }
    }
    return com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest(
        com.dalrivo.technologies.Draleto.refactor.data.remote.services.ActionSource.CHAT,
        text,
    )
}

/**
 * An alert written out argument by argument (the form the decompiled calls use), with null where
 * the call meant the parameter's default: the texts become their defaults and the listeners do
 * nothing. The share listener may return a value; it is ignored.
 */
fun AlertDialogObject(
    title: String,
    body: String,
    drawable: Int,
    positiveButtonText: String?,
    negativeButtonText: String?,
    optionalButtonText: String?,
    optionalButtonText2: String?,
    onClickListenerNegativeButton: (() -> Unit)?,
    onClickListenerPositiveButton: (() -> Unit)?,
    onClickListenerOptionalButton: (() -> Unit)?,
    onClickListenerOptional2Button: (() -> Unit)?,
    singleOption: Boolean,
    showShareButtonToStories: Boolean,
    showOptionalButtons: Boolean,
    onClickListenerShareButton: ((com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities) -> Any?)?,
    urlImage: String?,
    dynamicDialog: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = body,
    drawable = drawable,
    positiveButtonText = positiveButtonText ?: "Aceptar",
    negativeButtonText = negativeButtonText ?: "Cancelar",
    optionalButtonText = optionalButtonText ?: "",
    optionalButtonText2 = optionalButtonText2 ?: "",
    onClickListenerNegativeButton = onClickListenerNegativeButton ?: {},
    onClickListenerPositiveButton = onClickListenerPositiveButton ?: {},
    onClickListenerOptionalButton = onClickListenerOptionalButton ?: {},
    onClickListenerOptional2Button = onClickListenerOptional2Button ?: {},
    singleOption = singleOption,
    showShareButtonToStories = showShareButtonToStories,
    showOptionalButtons = showOptionalButtons,
    onClickListenerShareButton = onClickListenerShareButton?.let { listener -> { option -> listener(option); Unit } } ?: {},
    urlImage = urlImage ?: "",
    dynamicDialog = dynamicDialog,
)

/**
 * The one-button alert: description as the body, imageDrawable as the picture and negativeBtnText
 * on the only button, which runs onVerticalNegativeBtnClick (the stacked layout's action;
 * onHorizontalNegativeBtnClick is the same button in the side-by-side layout). isCancelable is not
 * kept: these dialogs always close on back.
 */
fun AlertDialogObject(
    title: String,
    description: String,
    imageDrawable: Int,
    negativeBtnText: String,
    onVerticalNegativeBtnClick: () -> Unit,
    onHorizontalNegativeBtnClick: () -> Unit,
    isCancelable: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = description,
    drawable = imageDrawable,
    positiveButtonText = negativeBtnText,
    negativeButtonText = negativeBtnText,
    onClickListenerNegativeButton = onHorizontalNegativeBtnClick,
    onClickListenerPositiveButton = onVerticalNegativeBtnClick,
    singleOption = true,
)

/**
 * The plan tab drops its observers when it leaves the plan. A state flow keeps no observer list:
 * whatever collects it runs in the owner's lifecycle scope, so the collectors started there are
 * cancelled (the owner's lifecycle itself stays as it is).
 */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.removeObservers(owner: LifecycleOwner) {
    owner.lifecycleScope.coroutineContext[kotlinx.coroutines.Job]?.children?.forEach { it.cancel() }
}
