/*
 * Runs one of several UI actions when invoked, which one depending on an integer kind fixed at
 * construction: exercise-setting saves, paywall navigation and purchases, favorite toggles, weight
 * photo removal, saveable state updates, referral codes, survey validation and plan ratings. Each
 * constructor stores its arguments in six untyped slots and sets or accepts the kind. invoke()
 * casts those slots back to the types the chosen branch needs. A slot holding the wrong type for
 * its kind fails with a cast exception only when the action runs, not at construction.
 */
package app.ui.compose2

import app.exercises.saveCustomExercises
import app.exercises.syncHealthExercises
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import units.UnitConverter
import zalretec.ConfirmMeasureSaveCoroutine
import app.dialogs2.SpinnerFragment
import app.database.DatabaseViewModel
import app.dispatch2.DailyRecordList
import app.food.viewmodel.FoodViewModel
import app.food.viewmodel.food
import l5.push
import app.paywall.DelayedSplashRedirect
import app.paywall.ItemEvent
import app.paywall.ManageFinalConfirmation
import app.paywall.OfferType
import app.pricing.ProductPriceState
import app.paywall2.PaywallViewModel
import app.planner2.PlanViewModel
import app.planner.SaveRatingBlock
import app.progress.DeleteWeightImagesBlock
import app.progress.ProgressTrackerViewModel
import app.recipe.RecipeViewModel
import promo.SpinnerAction as SpinnerCallback
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.saveable.StateRegistry
import app.saveable.StateSaver
import app.saveable.ValueHolder
import app.saveable.entry
import app.saveable.inputs
import app.saveable.key
import app.saveable.register
import app.saveable.registry
import app.saveable.saver
import app.saveable.value
import app.share.InviteIntents
import app.sync.DraletoEventLogger
import app.analytics.logEvent
import app.ui.actions2.ViewUtils
import app.util3.AppUtilsKt
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.fetchEatCaloriesWithSelectedMetric
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.IdHelper
import java.util.Date

/** Several UI callbacks sharing one class; [kind] selects which one [invoke] runs. */
class ActionDispatcher : () -> Unit {
    /**
     * Chooses the branch of invoke(); values 0 to 11 have their own branch and every other value
     * runs the rating branch.
     */
    val kind: Int
    /**
     * The six slots have no fixed meaning; each kind reads them as different types, so the
     * constructor's parameter names only line up with these field names for some kinds.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val third: Any?
    val sixth: Any?

    constructor(
        first: MutableState<PriveRiaUIState?>?,
        second: MutableState<User?>?,
        fourth: l5.g_2,
        fifth: PaywallProductUiState?,
        third: MutableState<ProductPriceState?>?,
        sixth: Context
    ) {
        // Kind 1 is set here: the backstack argument goes into fourth, the family state into
        // first, the user into second, the product into fifth, the price into third and the
        // context into sixth.
        kind = 1
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.third = third
        this.sixth = sixth
    }

    /**
     * Slot layout for the favorite toggles (kinds 3 and 6): context in fourth, favorite flag in
     * first, the view model in sixth, the UI state in second and the changed flag in third.
     */
    constructor(
        context: Context,
        databaseViewModel: DatabaseViewModel,
        isFavoriteState: MutableState<Boolean>,
        model: BaseViewModel,
        uiState: MutableState<*>,
        favoriteChangedState: MutableState<Boolean>,
        kind: Int
    ) {
        this.kind = kind
        fourth = context
        fifth = databaseViewModel
        first = isFavoriteState
        sixth = model
        second = uiState
        third = favoriteChangedState
    }

    /**
     * Used for kinds 10 and 11. For kind 10, option is a list whose last entry is checked; for
     * kind 11 it is a single ReportedAttributionWithText.
     */
    constructor(
        onChangeMessageToShowInToast: (String) -> Unit,
        textSelectAnOption: String,
        option: Any?,
        textWriteYourAnswer: String,
        onConfirm: () -> Unit,
        principalOptionSelected: MutableState<String>,
        kind: Int
    ) {
        // onConfirm goes into sixth and the selected-option state into first, the slots that kinds
        // 10 and 11 read back.
        this.kind = kind
        fourth = onChangeMessageToShowInToast
        second = textSelectAnOption
        third = option
        fifth = textWriteYourAnswer
        sixth = onConfirm
        first = principalOptionSelected
    }

    /**
     * Fixes kind 9, the referral code step; the code text state goes into first and the skip
     * callback into second.
     */
    constructor(
        fourth: DraletoEventLogger?,
        second: () -> Unit,
        third: Fragment?,
        fifth: PaywallViewModel?,
        first: MutableState<String>,
        sixth: SpinnerFragment?
    ) {
        kind = 9
        this.fourth = fourth
        this.second = second
        this.third = third
        this.fifth = fifth
        this.first = first
        this.sixth = sixth
    }

    /**
     * General constructor with no types; the caller must place each value in the slot that the
     * branch for the given kind casts it from.
     */
    constructor(fourth: Any?, first: Any?, second: Any?, third: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fixes kind 5; the list of weight keys is indexed by the pager's current page when the action
     * runs.
     */
    constructor(
        fourth: List<*>?,
        third: PagerState,
        first: MutableState<*>?,
        fifth: Ref.ObjectRef<*>,
        second: MutableState<*>,
        sixth: () -> Unit
    ) {
        kind = 5
        this.fourth = fourth
        this.third = third
        this.first = first
        this.fifth = fifth
        this.second = second
        this.sixth = sixth
    }

    /**
     * Fixes kind 2; the view model reference in fourth is read through element at invoke time, so
     * a view model set after construction is still seen.
     */
    constructor(
        fourth: Ref.ObjectRef<*>,
        first: MutableState<*>,
        third: ComponentActivity?,
        fifth: CoroutineScope,
        sixth: Context,
        second: MutableState<*>
    ) {
        kind = 2
        this.fourth = fourth
        this.first = first
        this.third = third
        this.fifth = fifth
        this.sixth = sixth
        this.second = second
    }

    /**
     * The casts below are unchecked for generic types, so a MutableState holding a different value
     * type fails only when its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Leaves the screen when the exercise setting did not change, otherwise saves the new one.
                val params = fourth as ComposeParams
                val savedUserState = first as MutableState<User?>
                val editedUserState = second as MutableState<User>
                val recurrentExercisesState = third as MutableState<DailyRecordList?>
                val isCustomCheckedState = fifth as MutableState<Boolean>
                val isHealthConnectCheckedState = sixth as MutableState<Boolean>
                // Saved values may be null, but the edited user must have preferences, or the
                // non-null assertions below throw.
                val setting: String? = savedUserState.value?.preferences?.exercisePreferences?.setting
                // Only when the setting did not change can the screen close without saving; a
                // changed setting always falls through to the save steps.
                if (setting == editedUserState.value.preferences!!.exercisePreferences.setting) {
                    val editedSetting = editedUserState.value.preferences!!.exercisePreferences.setting
                    // Each setting compares its own field: the activity level for "Fácil", the
                    // recurrent list for "Personalizado" and the health sync type for "Sync". Any
                    // other value always saves.
                    if (editedSetting == "Fácil") {
                        val savedExercisePreferences = savedUserState.value?.preferences?.exercisePreferences
                        if (savedExercisePreferences != null) {
                            val level = savedExercisePreferences.phyisicalActivityLevel
                            if (level == editedUserState.value.preferences!!.exercisePreferences.phyisicalActivityLevel) {
                                params.exerciseViewModel!!.setExercisesUpdated(false)
                                params.fragment!!.activity?.finish()
                                return
                            }
                        }
                    } else if (editedSetting == "Personalizado") {
                        val recurrentExercises = recurrentExercisesState.value
                        // The copy is compared by list equality, element by element in order; if
                        // both the edited and the saved lists are null, they also count as equal
                        // and the screen closes.
                        val list = if (recurrentExercises != null) AppUtilsKt.copyToArrayList(recurrentExercises) else null
                        val savedList = params.planViewModel?.dailyRecord?.value?.fetchRecurrentExercises()
                        if (list == savedList) {
                            params.exerciseViewModel!!.setExercisesUpdated(false)
                            params.fragment!!.activity?.finish()
                            return
                        }
                    } else if (editedSetting == "Sync") {
                        val healthSyncType: String? = savedUserState.value?.preferences?.exercisePreferences?.healthSyncType
                        if (healthSyncType == editedUserState.value.preferences!!.exercisePreferences.healthSyncType) {
                            params.exerciseViewModel!!.setExercisesUpdated(false)
                            params.fragment!!.activity?.finish()
                            return
                        }
                    }
                }
                // Custom exercises take precedence over Health Connect, which takes precedence
                // over the default exercise; the custom path requires a non-null recurrent list.
                if (isCustomCheckedState.value) {
                    params.exerciseViewModel!!.saveCustomExercises(recurrentExercisesState.value!!, Date())
                } else if (isHealthConnectCheckedState.value) {
                    val healthSyncType = editedUserState.value.preferences!!.exercisePreferences.healthSyncType
                    // Three sync types pass through unchanged; any other value, null included,
                    // syncs as "exercises".
                    when (healthSyncType) {
                        "exercisesAndNeat" -> params.exerciseViewModel!!.syncHealthExercises("exercisesAndNeat", Date())
                        "exercises" -> params.exerciseViewModel!!.syncHealthExercises("exercises", Date())
                        "neat" -> params.exerciseViewModel!!.syncHealthExercises("neat", Date())
                        else -> params.exerciseViewModel!!.syncHealthExercises("exercises", Date())
                    }
                } else {
                    val level = editedUserState.value.preferences!!.exercisePreferences.phyisicalActivityLevel
                    // Activity level 1 saves a sedentary exercise; any other level builds a
                    // default exercise whose burned calories come from the preferences.
                    if (level == 1) {
                        val date = Date()
                        params.exerciseViewModel!!.saveSedentaryExercise(
                            date,
                            editedUserState.value.preferences!!.exercisePreferences.isStrength
                        )
                    } else {
                        // For example, if the check below is true and the value is 418.4, the
                        // stored calories are 418.4 divided by UnitConverter.KJ_PER_KCAL;
                        // otherwise 418.4 is stored as is.
                        val eat: Double = DefaultExercise.fetchEatCaloriesWithSelectedMetric(editedUserState.value.preferences!!)
                        // Calories are stored in kcal; kJ users get the value converted.
                        val calories: Double =
                            if (com.google.android.gms.internal.mlkit_common.a_2.z(editedUserState.value)) eat / UnitConverter.KJ_PER_KCAL else eat
                        val id = IdHelper.generateId("toString(...)")
                        val date = Date()
                        val strength = editedUserState.value.preferences!!.exercisePreferences.isStrength
                        val activityLevel = editedUserState.value.preferences!!.exercisePreferences.phyisicalActivityLevel
                        val exercise = DefaultExercise(
                            uid = id,
                            name = "",
                            registrationDate = date,
                            burnedCalories = calories,
                            isStrength = strength,
                            phyisicalActivityLevel = activityLevel
                        )
                        params.exerciseViewModel!!.saveDefaultExercise(exercise, Date(), editedUserState.value)
                    }
                }
                // Reached only after a save path; the early returns above set the flag to false
                // instead.
                params.exerciseViewModel!!.setExercisesUpdated(true)
            }
            1 -> {
                // Chooses the next paywall step for the family plan master or a cancelling subscriber.
                val backstack = fourth as l5.g_2
                val context = sixth as Context
                val priveRiaState = first as MutableState<PriveRiaUIState?>?
                val priveRia = priveRiaState?.value?.priveRia
                if (priveRia != null) {
                    // If both the master's user ID and the current user's ID are null, they
                    // compare equal and the confirmation step is pushed.
                    val masterUserId = priveRiaState.value?.priveRia?.fetchMaster()?.userId
                    val userState = second as MutableState<User?>?
                    if (masterUserId == userState?.value?.userID) {
                        backstack.push(ManageFinalConfirmation)
                        return
                    }
                }
                val productState = fifth as PaywallProductUiState?
                val priceState = third as MutableState<ProductPriceState?>?
                if (productState != null) {
                    // A non-null product requires a non-null price state here; a null price value
                    // counts as not cancelling.
                    val cancelSubscription = priceState!!.value?.cancelSubscription ?: false
                    if (productState.isCancelSubscription(cancelSubscription)) {
                        backstack.push(ManageFinalConfirmation)
                        return
                    }
                }
                // Order of checks: master of the family plan, then a cancelling subscriber, then
                // an available offer. Only a non-null offer type pushes ItemEvent. Example: not
                // the master, no product, offer present, so ItemEvent is pushed.
                val offerType = priceState?.value?.fetchOfferType(context)
                if (offerType != null) {
                    backstack.push(ItemEvent)
                } else {
                    // With no offer type, the confirmation step is pushed, the same as for the
                    // master and cancel cases.
                    backstack.push(ManageFinalConfirmation)
                }
            }
            2 -> {
                // Buys the product that belongs to the offer shown.
                val viewModelRef = fourth as Ref.ObjectRef<PaywallViewModel?>
                val offerState = first as MutableState<OfferType?>
                val scope = fifth as CoroutineScope
                val context = sixth as Context
                val secondState = second as MutableState<Any?>
                val activity = third as ComponentActivity?
                if (offerState.value == OfferType.FOURTY_PERCENT_ANUALL_DISCOUNT) {
                    // Each of the three offer types looks up its own store ID; a missing product
                    // list, a missing product or any other offer type does nothing.
                    val products = viewModelRef.element?.products?.value
                    if (products != null) {
                        val product = products.firstOrNull { it.storeID == "P1Y_fourty_percent_offer" }
                        if (product != null) {
                            // A direct purchase needs a non-null activity.
                            viewModelRef.element?.launchPurchase(activity!!, product)
                        }
                    }
                } else if (offerState.value == OfferType.MONTLY_DISCOUNT) {
                    val products = viewModelRef.element?.products?.value
                    if (products != null) {
                        val product = products.firstOrNull { it.storeID == "P1M_fifty_percent_offer" }
                        if (product != null) {
                            viewModelRef.element?.launchPurchase(activity!!, product)
                        }
                    }
                } else if (offerState.value == OfferType.SEVEN_DAYS_FREE_EXTENDED) {
                    val products = viewModelRef.element?.products?.value
                    if (products != null) {
                        // This offer does not buy on the spot; it starts DelayedSplashRedirect in
                        // the given scope, and second is read as a Boolean loading state.
                        val product = products.firstOrNull { it.storeID == "P1Y_free_trial_extended" }
                        if (product != null) {
                            @Suppress("UNCHECKED_CAST")
                            val loadingState = secondState as MutableState<Boolean>
                            scope.launch {
                                DelayedSplashRedirect(viewModelRef, context, offerState, loadingState).run()
                            }
                        }
                    }
                }
            }
            3 -> {
                // Toggles the food favorite when online.
                val context = fourth as Context
                val isFavoriteState = first as MutableState<Boolean>
                val foodViewModel = sixth as FoodViewModel
                val foodUiState = second as MutableState<FoodUiState>
                val favoriteChangedState = third as MutableState<Boolean>
                // Does nothing while loading. Offline, it only reports the connection error.
                // Online, it flips the flag before saving, so the save receives the new value.
                if (!foodUiState.value.isLoading) {
                    if (!ViewUtils.isNetworkAvailable(context)) {
                        foodUiState.value.checkInternetConnectionError.invoke()
                    } else {
                        isFavoriteState.value = !isFavoriteState.value
                        favoriteChangedState.value = true
                        // The flag flips and is marked changed even when no food is loaded; only
                        // the save is skipped.
                        val food = foodViewModel.food.value
                        if (food != null) {
                            foodUiState.value.saveFoodInFavorite.invoke(isFavoriteState.value, food)
                        }
                    }
                }
            }
            4 -> {
                // Runs ConfirmMeasureSaveCoroutine on the main dispatcher with the state, the view
                // model reference, the ZalreTec value and the two callbacks from fifth and sixth.
                val scope = fourth as CoroutineScope
                val viewModelRef = second as Ref.ObjectRef<Any?>
                val zalreTec = third as ZalreTec
                val onFirst = fifth as () -> Unit
                val onSecond = sixth as () -> Unit
                val state = first as MutableState<Any?>
                scope.launch(
                    Dispatchers.Main,
                    block = ConfirmMeasureSaveCoroutine(state, viewModelRef, zalreTec, onFirst, onSecond, null)
                )
            }
            5 -> {
                // Removes the images of the weight on the current page.
                val viewModelRef = fifth as Ref.ObjectRef<ProgressTrackerViewModel?>
                // The current page indexes the key list, for example page 2 of ["a","b","c"] gives
                // "c"; the list must have an entry for that page. A null list gives a null key.
                val keys = fourth as List<String>?
                val key = keys?.get((third as PagerState).currentPage)
                val weightsState = first as MutableState<Map<String?, WeightImmutable>?>?
                val updatedWeight = weightsState?.value?.get(key)?.copy(images = emptyList())
                // With no weight for the key, no images are deleted, but the dialog is still
                // closed below.
                if (updatedWeight != null) {
                    val viewModel = viewModelRef.element!!
                    val weight = updatedWeight.toWeight()
                    // Deletion runs on IO in the view model's scope, while the check-in state is
                    // updated at once with the weight whose images are already empty.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteWeightImagesBlock(viewModel, weight).invoke() }
                    val viewModel2 = viewModelRef.element!!
                    val checkIn = viewModel2.checkInUIState.value
                    viewModel2.updateCheckInUIState(
                        checkIn?.copy(weightImmutable = updatedWeight, showDeletePhotoDialog = false)
                    )
                }
                // Runs on every path and re-reads the current check-in state, so the dialog is
                // closed whether or not a weight was found; the reference must be set.
                val viewModel = viewModelRef.element!!
                val checkIn = viewModel.checkInUIState.value
                viewModel.updateCheckInUIState(checkIn?.copy(showDeletePhotoDialog = false))
                val editState = (second as MutableState<CheckInUIState?>).value
                // In edit mode the photo view is marked as having deleted images, then the sixth
                // callback runs; outside edit mode neither happens.
                if (editState != null && editState.isEditMode) {
                    val viewModel2 = viewModelRef.element
                    if (viewModel2 != null) {
                        val photoState = viewModel2.photoViewUIState?.value
                        viewModel2.updatePhotoViewUIState(photoState?.copy(imagesDeleted = true))
                    }
                    (sixth as () -> Unit).invoke()
                }
            }
            6 -> {
                // Toggles the recipe favorite when online.
                val context = fourth as Context
                val isFavoriteState = first as MutableState<Boolean>
                val recipeViewModel = sixth as RecipeViewModel
                val recipeUiState = second as MutableState<RecipeUiState>
                val favoriteChangedState = third as MutableState<Boolean>
                // Unlike the food toggle, being offline or loading does nothing here, with no
                // error callback.
                if (!recipeUiState.value.isLoading && ViewUtils.isNetworkAvailable(context)) {
                    isFavoriteState.value = !isFavoriteState.value
                    favoriteChangedState.value = true
                    // The check reads the view model's recipe, not the passed UI state, and the
                    // save callback gets only the new flag.
                    if (recipeViewModel.recipeUiState.value.recipe != null) {
                        recipeUiState.value.saveRecipeInFavorite.invoke(isFavoriteState.value)
                    }
                }
            }
            7 -> {
                // Updates the holder and registers it again when registry or key changed.
                val holder = fourth as ValueHolder
                var registryChanged = false
                val registry = second as StateRegistry?
                if (holder.registry !== registry) {
                    // Compared by identity, so an equal but different registry still counts as a
                    // change.
                    holder.registry = registry
                    registryChanged = true
                }
                val key = third as String
                // Re-registers when the key changed, or when the key stayed the same but the
                // registry changed. For example, same registry and same key give no
                // re-registration; only the saver, value and inputs are updated.
                var reregister = true
                if (holder.key != key) {
                    holder.key = key
                } else {
                    reregister = registryChanged
                }
                holder.saver = first as StateSaver
                holder.value = fifth
                holder.inputs = sixth as Array<Any?>
                val entry = holder.entry
                // Only an existing entry is replaced: it is unregistered and cleared before
                // register() runs, so the holder never holds two entries.
                if (entry != null && reregister) {
                    (entry as SaveableStateRegistry.Entry).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
            8 -> {
                // Shares the family plan invitation.
                val context = fourth as Context
                val loadingState = second as MutableState<Boolean>
                val buttonTextState = third as MutableState<String>
                val viewModelRef = fifth as Ref.ObjectRef<PaywallViewModel?>
                // The loading flag and button text are set before the checks, so they change even
                // when no family plan is present.
                loadingState.value = true
                buttonTextState.value = context.getString(2132020139)
                val priveRiaState = first as MutableState<PriveRia?>?
                if (priveRiaState != null && priveRiaState.value != null) {
                    // Requires the family plan's id to be non-null; the event is logged before the
                    // share intent starts.
                    viewModelRef.element?.eventLogger?.logInviteFamilyMember("paywall", priveRiaState.value?.id!!)
                    val fragment = sixth as Fragment?
                    if (fragment != null) {
                        // Without a fragment, the event is logged but no invite is shared.
                        val id = priveRiaState.value!!.id
                        fragment.startActivity(
                            InviteIntents.createInviteIntent(context, priveRiaState.value!!.inviteCode, id)
                        )
                    }
                }
            }
            9 -> {
                // Skips an empty referral code, otherwise applies it behind a spinner.
                val codeState = first as MutableState<String>
                // Only an empty string counts as skipping; whitespace has a length above zero and
                // is applied as a code.
                val length = codeState.value.length
                val eventLogger = fourth as DraletoEventLogger?
                if (length == 0) {
                    if (eventLogger != null) {
                        // A failure while logging is caught and printed, so the skip callback
                        // below still runs.
                        try {
                            println("====== logevent  onboardingReferralCodeSkip ===== ")
                            eventLogger.analytics.logEvent(Bundle(), "onboardingReferralCodeSkip")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    (second as () -> Unit).invoke()
                } else {
                    // The spinner is shown only when both the fragment and the spinner exist, but
                    // the code is applied either way if a view model is present.
                    eventLogger?.logReferralCodeApplied()
                    val fragment = third as Fragment?
                    val spinner = sixth as SpinnerFragment?
                    if (fragment != null && spinner != null) {
                        spinner.show(fragment.parentFragmentManager, "")
                    }
                    // The spinner is handed to SpinnerCallback together with the code, so the
                    // result of applying the code reaches it.
                    val paywallViewModel = fifth as PaywallViewModel?
                    paywallViewModel?.applyReferralCode(codeState.value, SpinnerCallback(spinner, 0))
                }
            }
            10 -> {
                val showToast = fourth as (String) -> Unit
                val textSelectAnOption = second as String
                val textWriteYourAnswer = fifth as String
                val onConfirm = sixth as () -> Unit
                val selectedOptionState = first as MutableState<String>
                // Checks run in order: empty selection, then "OTHER" with empty text, then
                // confirm. Example: "OTHER" with an empty last-entry text shows
                // textWriteYourAnswer.
                if (selectedOptionState.value.length == 0) {
                    Log.d("Survey", "ok button break 1")
                    showToast.invoke(textSelectAnOption)
                } else if (selectedOptionState.value == "OTHER") {
                    // The list's last entry must be a ReportedAttributionWithText; its text decides
                    // whether the answer is complete.
                    val lastOption = (third as List<ReportedAttributionSealed?>).lastOrNull()
                        as ReportedAttributionSealed.ReportedAttributionWithText
                    if (lastOption.text.length == 0) {
                        Log.d("Survey", "ok button break 3")
                        showToast.invoke(textWriteYourAnswer)
                    } else {
                        onConfirm.invoke()
                    }
                } else {
                    onConfirm.invoke()
                }
            }
            11 -> {
                val showToast = fourth as (String) -> Unit
                val textSelectAnOption = second as String
                val otherOption = third as ReportedAttributionSealed.ReportedAttributionWithText
                val textWriteYourAnswer = fifth as String
                val onConfirm = sixth as () -> Unit
                val selectedOptionState = first as MutableState<String>
                // Same checks as kind 10, but the "OTHER" text comes from the single option passed
                // in, not from the end of a list.
                if (selectedOptionState.value.length == 0) {
                    println("ok button break")
                    showToast.invoke(textSelectAnOption)
                } else if (selectedOptionState.value == "OTHER") {
                    if (otherOption.text.length == 0) {
                        println("ok button break")
                        showToast.invoke(textWriteYourAnswer)
                    } else {
                        onConfirm.invoke()
                    }
                } else {
                    onConfirm.invoke()
                }
            }
            else -> {
                // A top rating goes straight on; any other rating is saved and reported.
                val ratingState = sixth as MutableIntState
                // Only a rating of exactly 10 runs the fourth callback; no rating is saved and
                // fifth is not called.
                if (ratingState.intValue == 10) {
                    (fourth as () -> Unit).invoke()
                } else {
                    // Without a plan view model, nothing is saved, but fifth still receives the
                    // rating.
                    val planViewModel = first as PlanViewModel?
                    if (planViewModel != null) {
                        val rating = ratingState.intValue
                        val scope = planViewModel.viewModelScope
                        val user = second as User?
                        val comment = third as String?
                        scope.launch(Dispatchers.IO, block = SaveRatingBlock(planViewModel, rating, user, comment, null))
                    }
                    // Example: a rating of 7 is saved on IO with the user and the comment, then
                    // passed to fifth as 7.
                    val rating = ratingState.intValue
                    (fifth as (Int) -> Unit).invoke(rating)
                }
            }
        }
    }
}
