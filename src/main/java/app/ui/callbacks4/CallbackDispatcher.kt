/*
 * Routes one shared Function1 implementation to many unrelated callback bodies: kind picks the
 * branch (cases 0 to 28, plus a fallback for any other value), captured is the object that branch
 * works on, and the invoke argument is the value the caller delivers. Each branch casts input and
 * captured to the types it expects, so pairing a kind with the wrong captured object fails with
 * ClassCastException at the first cast. Some branches only cause side effects (navigation, view
 * updates, view-model state) and return Unit, while others return a value, such as a predicate
 * result, a key, a transformed offset, an amount of scroll consumed or another callback object.
 * Several branches chain into other dispatchers (ResultCallbackDispatcher, PaywallObserver,
 * OptionClickListener, ComposeCallbackDispatcher) by passing them their own kind numbers. No state
 * is kept between calls; all state lives in the captured objects.
 */
package app.ui.callbacks4

import android.content.Intent
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.week.ToggleHandler
import app.collections.ObjectVector
import app.collections.content
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.PointerInputChange as TouchPoint
import app.dispatch5.StringFormatter
import app.importData.ImportDataViewModel
import app.importData.setUiStringFlagCoroutine
import app.errors.ErrorUtils
import androidx.compose.ui.geometry.Offset as PackedOffset
import app.layout.NodeObserver
import androidx.compose.ui.layout.LayoutCoordinates as PositionInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.lazylist.LazyListMeasureResult
import app.lazylist.LazyListScrollState
import livedata.LiveDataUtils
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.getMealPlanDraft
import app.pager.PagerItemsNode
import app.pager.PagerMeasureResult
import app.pager.PagerScrollState
import app.paywall.MainContentLambda
import app.paywall2.PaywallObserver
import app.registry.ContentRegistry
import app.registry.RegisteredEntry
import app.registry.ResolvedEntry
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.scroll.ScopeInvalidator
import dialogs.SheetFragment
import app.specialoffer.OptionClickListener
import androidx.compose.runtime.snapshots.SnapshotStateList
import plansync.PlanSyncViewModel
import app.textfield.OffsetTransformer
import app.textfield.SelectionHandleState
import app.textfield.TextFieldNode
import time.TimeUtils
import app.ui.actions2.ViewUtils
import app.ui.compose.ComposeCallbackDispatcher
import app.ui.picker.MultiTypeAdapter
import app.ui.callbacks.productDetails
import app.ui.callbacks.productList
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import com.dalrivo.technologies.Draleto.refactor.ui.activities.MigrationLoadingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSpecialOfferFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchRequestRecipeTab
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback whose body is chosen by [kind]; [captured] is the object the selected body works on.
 */
class CallbackDispatcher(val kind: Int, val captured: Any?) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each branch is a run block whose last expression is the function's result, so
     * side-effect-only branches end with unit and value branches end with the value.
     */
    override fun invoke(input: Any?): Any? = run {
        val unit = kotlin.Unit
        // Constant true, used below as an Intent extra value and as a visibility flag.
        val flagValue = true
        val target = captured
        when (kind) {
            0 -> {
                run {
                    // Splash startup result. On Success exactly one destination is chosen by
                    // testing the conditions in order. On Error the destination depends on the
                    // failure type. Any other Response subtype throws
                    // NoWhenBranchMatchedException.
                    val response = input as Response<*>
                    val activity = target as SplashActivity
                    if (response is Response.Success) {
                        // The first three destinations are taken only while isNavigationHandled is
                        // false; the subscription-expired, network and continueToMain steps do not
                        // check that flag, so once it is true control falls through to them.
                        if (!activity.isNavigationHandled && activity.sharedPreferences.shouldShowPaywallOnStart()) {
                            activity.startActivity(Intent(activity.applicationContext, PayWallActivity::class.java))
                        } else if (!activity.isNavigationHandled && (activity.sharedPreferences.getOnboardingStatus() == "incompleted" || activity.sharedPreferences.getOnboardingStatus() == "paywall")) {
                            // An onboarding status of incompleted or paywall reopens onboarding
                            // with a cleared back stack. The paywall extra is true only for the
                            // paywall status, so paywall gives true and incompleted gives false.
                            val i = Intent(activity, OnBoardingActivity::class.java)
                            activity.addClearStackFlags(i)
                            i.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", flagValue)
                            println("paywall ${activity.sharedPreferences.getOnboardingStatus() == "paywall"}")
                            i.putExtra(
                                "ARGS_IS_FORCING_GO_TO_PAYWALL",
                                activity.sharedPreferences.getOnboardingStatus() == "paywall"
                            )
                            activity.startActivity(i)
                        } else if (!activity.isNavigationHandled &&
                            ((activity.sharedPreferences.getMealPlanDraft() != null
                                    || activity.sharedPreferences.isMealPlanBuilderStarted()) && activity.sharedPreferences.prefs.getBoolean(
                                "IS_MEAL_PLAN_BUILDER_ENABLED",
                                false
                            ))
                        ) {
                            // The meal plan builder resumes only when a draft exists or the
                            // builder was started, and the IS_MEAL_PLAN_BUILDER_ENABLED preference
                            // is also true.
                            val i = Intent(
                                activity.applicationContext,
                                MealPlanBuilderActivity::class.java
                            )
                            i.putExtra("IS_FROM_SPLASH_ACTIVITY", flagValue)
                            activity.startActivity(i)
                        } else if (activity.sharedPreferences.prefs.getBoolean(
                                "forceSubscriptionExpiredAndCancel",
                                false
                            )
                        ) {
                            // The forced subscription-expired preference opens the paywall with
                            // both the expired and the from-splash extras set to true.
                            val i = Intent(activity.applicationContext, PayWallActivity::class.java)
                            i.putExtra("SHOW_SUBSCRIPTION_EXPIRED", flagValue)
                            i.putExtra("IS_FROM_SPLASH", flagValue)
                            activity.startActivity(i)
                        } else if (ViewUtils.isNetworkAvailable(activity)) {
                            // With a network connection, session expiry is checked through the
                            // login view model and the result goes to ResultCallbackDispatcher
                            // kind 1 for this activity; without a connection the activity
                            // continues straight to main.
                            LiveDataUtils.observeLiveData(
                                activity.loginViewModel.checkUserSessionExpired(),
                                activity,
                                ResultCallbackDispatcher(activity, 1)
                            )
                        } else {
                            activity.continueToMain()
                        }
                    } else if (response is Response.Error) {
                        val failure: Throwable = response.failure
                        println(failure)
                        // The two failure checks are separate ifs; a failure that matches neither
                        // starts no activity from this branch.
                        if (response.failure is Failure.RoomDatabaseError || response.failure is Failure.RealmInconsistentData) {
                            val intent = Intent(activity, OnBoardingActivity::class.java)
                            activity.addClearStackFlags(intent)
                            activity.startActivity(intent)
                        }
                        if (response.failure is Failure.RequireMigration) {
                            activity.startActivity(Intent(activity, MigrationLoadingActivity::class.java))
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    unit
                }
            }

            1 -> {
                run {
                    // A null message does nothing. A non-null message is shown as a snackbar on
                    // the binding root and then cleared in the planner view model; binding must be
                    // non-null here or !! throws.
                    val message = input as String?
                    val fragment = target as DraletoCoachFragment
                    message?.let {
                        with(fragment.binding!!) {
                            ViewUtils.showSnackbar(fragment, root, message, 2131232784)
                        }
                        fragment.plannerViewModel.setSnackbarMessage(null)
                    }
                    unit
                }
            }

            2 -> {
                run {
                    // Predicate that is true when both chats have the same id, whatever their
                    // other fields hold.
                    val chat = input as Chat
                    chat.id == (target as Chat).id
                }
            }

            3 -> {
                run {
                    // Forwards the captured asset and the byte array input to CDNAssetLoader.e and
                    // returns its result.
                    CDNAssetLoader.e(target as FileAsset, input as ByteArray)
                }
            }

            4 -> {
                run {
                    val recipe = input as Recipe
                    // Worked cases: with only haveToSearchFavorites set, a user-created recipe
                    // gives false and any other recipe gives true; with only
                    // haveToSearchCreatedByUser set, the result is the opposite.
                    val request = target as FavoritesSearchRequestRecipeTab
                    // Both filters or none: keep everything; one filter: keep only the recipes it selects.
                    (request.haveToSearchFavorites && request.haveToSearchCreatedByUser) || (request.haveToSearchFavorites && !recipe.isCreatedByUser) || (request.haveToSearchCreatedByUser && recipe.isCreatedByUser) || (!request.haveToSearchFavorites && !request.haveToSearchCreatedByUser)
                }
            }

            5 -> {
                run {
                    // The captured lambda receives the change and its horizontal movement; a
                    // position change of (12, -3) pixels passes 12f.
                    val change = input as TouchPoint
                    // The horizontal component is stored in the high 32 bits of the packed position change.
                    (target as MainContentLambda).invoke(
                        change,
                        Float.fromBits((change.positionChange().packedValue shr 32).toInt())
                    )
                    // Consuming the change after the callback marks it as handled, so other
                    // pointer input handlers in the same pass see it as already consumed.
                    change.consume()
                    unit
                }
            }

            6 -> {
                run {
                    val coordinates = input as PositionInfo
                    val controller = (target as TextFieldNode).controller
                    // Coordinates are stored on every call, but bounds are compared only while a
                    // check is pending.
                    controller.coordinates = coordinates
                    if (controller.pendingBoundsCheck) {
                        // Null current bounds skip the comparison. Equal bounds leave
                        // boundsChanged untouched and request no update.
                        controller.currentBounds()?.let { bounds ->
                            if (!controller.sameBounds(controller.lastBounds, bounds)) {
                                controller.boundsChanged = true
                                controller.requestUpdate()
                            }
                        }
                    }
                    // The pending flag is cleared in every case, so one pending request leads to
                    // at most one comparison.
                    controller.pendingBoundsCheck = false
                    unit
                }
            }

            7 -> {
                run {
                    val offset = input as PackedOffset
                    val transformer = target as OffsetTransformer
                    // Transforms the packed offset value between the transformer's source and
                    // target offsets, then wraps the resulting packed value back into an Offset.
                    val transformed = transformer.transform(transformer.sourceOffset, offset.packedValue, transformer.targetOffset)
                    PackedOffset(transformed)
                }
            }

            8 -> {
                // Throws NullPointerException when layoutOwner is null; otherwise it always
                // answers true.
                run {
                    (target as SelectionHandleState).layoutOwner!!
                    true
                }
            }

            9 -> {
                run {
                    val registry = target as ContentRegistry
                    // The lookup uses the input's exact runtime class, so a subclass with no entry
                    // of its own goes to fallback. A null input throws at input!!.
                    val entry = registry.entriesByClass[input!!::class] as? RegisteredEntry
                    registry.entriesByKey[input]
                    if (entry != null) {
                        // The resolved entry combines the input, the key the entry's keyFactory
                        // computes for that input, and the registered content.
                        ResolvedEntry(input, entry.keyFactory(input), entry.content)
                    } else {
                        registry.fallback(input)
                    }
                }
            }

            10 -> {
                run {
                    // Forwards the flag to the captured handler; a null or non-Boolean input
                    // throws at the cast.
                    val enabled = input as Boolean
                    (target as ToggleHandler).invoke(enabled)
                    unit
                }
            }

            11 -> {
                // MutableList.remove drops only the first element equal to input; if input is
                // absent, the list stays unchanged.
                run {
                    (target as SnapshotStateList<Any?>).remove(input)
                    unit
                }
            }

            12 -> {
                run {
                    // A null result is ignored. Any non-null value, true or false, dismisses the
                    // sheet and resets closeSheetEvent to null.
                    val result = input as Boolean?
                    val fragment = target as SheetFragment
                    result?.let {
                        fragment.dismiss()
                        fragment.plannerViewModel.closeSheetEvent.value = null
                    }
                    unit
                }
            }

            13 -> {
                run {
                    val loaded = input as Boolean
                    with(target as CustomPaywallFragment) {
                        // productsHandled makes this branch act only once per fragment. A first
                        // false marks the products handled without calling setupViews, and a later
                        // true is then ignored.
                        if (!productsHandled) {
                            productsHandled = true
                            if (loaded) {
                                setupViews()
                            }
                        }
                    }
                    unit
                }
            }

            14 -> {
                run {
                    val loaded = input as Boolean
                    with(target as PayWallFragment) {
                        Log.d("QonversionProductsAfter", getBillingViewModel().productList.value.toString())
                        // Same once-only guard as kind 13. A first true sets up the views and
                        // hides the action group; a first false only shows the action group. Both
                        // steps are skipped when binding is null.
                        if (!productsHandled) {
                            productsHandled = true
                            if (loaded) {
                                setupViews()
                                binding?.let { ViewUtils.setVisible(it.layoutActions.groupActions, false) }
                            } else {
                                binding?.let { ViewUtils.setVisible(it.layoutActions.groupActions, flagValue) }
                            }
                        }
                    }
                    unit
                }
            }

            15 -> {
                run {
                    with(target as PaywallLosingBenefitsFragment) {
                        // The steps run in this order: optional dismissal analytics, the loading
                        // dialog, the planner builder reset, clearing the losing-benefits flag,
                        // and finally the session check, whose result PaywallObserver kind 0
                        // handles.
                        if (!skipAnalyticsEvent) {
                            draletoAnalyticsManager.logLosingBenefitsDismissed(false)
                        }
                        // Showing a DialogFragment that is already added throws
                        // IllegalStateException, so the dialog is shown only when it is neither
                        // added nor visible.
                        if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
                            loadingDialog.show(childFragmentManager, "loadingDefault")
                        }
                        // The later userState.value!! is reached only after the first comparison
                        // found a non-null state with use case planner, because && short-circuits.
                        // The builder is marked empty only when the builder preference is on and
                        // the diet's planner is off.
                        if (getPaywallViewModel().userState.value?.useCase == "planner" && mSharedPreferences.prefs.getBoolean(
                                "IS_MEAL_PLAN_BUILDER_ENABLED",
                                false
                            ) && !getPaywallViewModel().userState.value!!.diet.isPlannerOn
                        ) {
                            Log.d("LoseBenefits", "setting builder empty")
                            println("LoseBenefits - setting builder empty")
                            mSharedPreferences.setMealPlanBuilderEmpty(flagValue)
                        }
                        mSharedPreferences.setShowLosingBenefits(false)
                        LiveDataUtils.observeLiveData(
                            loginViewModel.checkUserSessionExpired(),
                            viewLifecycleOwner,
                            PaywallObserver(this, 0)
                        )
                    }
                    unit
                }
            }

            16 -> {
                run {
                    with(target as ObjectVector<*>) {
                        // Calls update on elements 0 until size only, so slots beyond size are
                        // never touched; an element that is not a NodeObserver throws at the cast.
                        for (index in 0 until size) {
                            (content[index] as NodeObserver).update()
                        }
                    }
                    unit
                }
            }

            17 -> {
                run {
                    // Ignores input and returns the captured value, acting as a constant function.
                    target
                }
            }

            18 -> {
                run {
                    val index = input as Int
                    // Returns the item the pager node gives for this index together with its
                    // layoutState.
                    with(target as PagerItemsNode) {
                        itemAt(index, layoutState)
                    }
                }
            }

            19 -> {
                run {
                    // The drag delta arrives with the opposite sign of the internal scroll delta.
                    // A negative distance needs canScrollForward and a positive one needs
                    // canScrollBackward; otherwise nothing is consumed and -0.0f is returned.
                    var distance = -(input as Float)
                    var consumed = 0.0f
                    with(target as PagerScrollState) {
                        if ((!(distance < 0.0f) || canScrollForward()) && (!(distance > 0.0f) || canScrollBackward())) {
                            // On entry the pending amount must be within 0.5 of zero; a larger
                            // leftover is rejected through ErrorUtils.throwIllegalState.
                            if (!(abs(scrollToBeConsumed) <= 0.5f)) {
                                ErrorUtils.throwIllegalState("entered drag with non-zero pending scroll")
                            }
                            // Records that a scroll was attempted, whether or not any of it ends
                            // up consumed.
                            scrollAttempted = true
                            scrollToBeConsumed += distance
                            // Only a pending magnitude above 0.5 is applied, because it rounds to
                            // at least one whole pixel; a pending 0.4 stays pending and counts as
                            // consumed.
                            if (abs(scrollToBeConsumed) > 0.5f) {
                                val preScrollToBeConsumed = scrollToBeConsumed
                                val intDelta = Math.round(preScrollToBeConsumed)
                                var applied: PagerMeasureResult? = null
                                // The fast path shifts the current layout result by intDelta. When
                                // a look-ahead approach result exists, it must also accept the
                                // delta, or the fast path is abandoned.
                                val updated = layoutResultState.value.applyScrollDelta(intDelta, !isLookingAhead)
                                if (updated != null) {
                                    val approach = approachLayoutResult
                                    if (approach != null) {
                                        val approachUpdated = approach.applyScrollDelta(intDelta, true)
                                        if (approachUpdated != null) {
                                            approachLayoutResult = approachUpdated
                                            applied = updated
                                        }
                                    } else {
                                        applied = updated
                                    }
                                }
                                // An accepted result is installed and placement is invalidated;
                                // otherwise a full remeasure is forced. In both cases
                                // notifyScrolled receives how far the pending amount moved during
                                // these steps.
                                if (applied != null) {
                                    applyMeasureResult(applied, isLookingAhead, true)
                                    ScopeInvalidator.invalidate(placementInvalidator)
                                    notifyScrolled(preScrollToBeConsumed - scrollToBeConsumed, applied)
                                } else {
                                    remeasurement?.forceRemeasure()
                                    notifyScrolled(preScrollToBeConsumed - scrollToBeConsumed, layoutInfo())
                                }
                            }
                            // A remainder above 0.5 counts as not consumed. For example, input 10f
                            // gives distance -10; if -3 is still pending, distance becomes -7,
                            // pending resets to 0 and the branch returns 7f.
                            if (!(abs(scrollToBeConsumed) <= 0.5f)) {
                                distance -= scrollToBeConsumed
                                scrollToBeConsumed = 0.0f
                            }
                            consumed = distance
                        }
                    }
                    -consumed
                }
            }

            20 -> {
                run {
                    // Returns the provider's key for this index.
                    val index = input as Int
                    with(target as LazyLayoutItemProvider) {
                        getKey(index)
                    }
                }
            }

            21 -> {
                run {
                    // Same drag consumption as kind 19, but for a lazy list and without setting
                    // scrollAttempted. roundToInt rounds half up, so a pending -2.5 gives intDelta
                    // -2.
                    var distance = -(input as Float)
                    var consumed = 0.0f
                    with(target as LazyListScrollState) {
                        if ((!(distance < 0.0f) || canScrollForward()) && (!(distance > 0.0f) || canScrollBackward())) {
                            if (!(abs(scrollToBeConsumed) <= 0.5f)) {
                                ErrorUtils.throwIllegalState("entered drag with non-zero pending scroll")
                            }
                            scrollToBeConsumed += distance
                            if (abs(scrollToBeConsumed) > 0.5f) {
                                val preScrollToBeConsumed = scrollToBeConsumed
                                val intDelta = preScrollToBeConsumed.roundToInt()
                                var applied: LazyListMeasureResult? = null
                                val updated = layoutResultState.value.applyScrollDelta(intDelta, !isLookingAhead)
                                if (updated != null) {
                                    val approach = approachLayoutResult
                                    if (approach != null) {
                                        val approachUpdated = approach.applyScrollDelta(intDelta, true)
                                        if (approachUpdated != null) {
                                            approachLayoutResult = approachUpdated
                                            applied = updated
                                        }
                                    } else {
                                        applied = updated
                                    }
                                }
                                if (applied != null) {
                                    applyMeasureResult(applied, isLookingAhead, true)
                                    ScopeInvalidator.invalidate(placementInvalidator)
                                    notifyScrolled(preScrollToBeConsumed - scrollToBeConsumed, applied)
                                } else {
                                    remeasurement?.forceRemeasure()
                                    notifyScrolled(preScrollToBeConsumed - scrollToBeConsumed, layoutInfo())
                                }
                            }
                            if (!(abs(scrollToBeConsumed) <= 0.5f)) {
                                distance -= scrollToBeConsumed
                                scrollToBeConsumed = 0.0f
                            }
                            consumed = distance
                        }
                    }
                    -consumed
                }
            }

            22 -> {
                run {
                    // Requires a non-null String input but does not use its value; the result is
                    // whatever getPlanSyncData returns.
                    input as String
                    with(target as PlanSyncViewModel) {
                        getPlanSyncData()
                    }
                }
            }

            23 -> {
                run {
                    // A null PlanSync does nothing. A non-empty member list is copied into a new
                    // ArrayList and passed to the adapter with this fragment and the constant 7.
                    val sync = input as PlanSync?
                    with(target as SyncPlanFragment) {
                        sync?.let {
                            if (it.members.isNotEmpty()) {
                                var list: ArrayList<PlanSyncMember> = ArrayList()
                                list.addAll(it.members)
                                binding!!.membersRecycler.layoutManager = LinearLayoutManager(requireContext())
                                binding!!.membersRecycler.adapter =
                                    MultiTypeAdapter(
                                        requireContext(),
                                        list,
                                        this,
                                        7
                                    )
                            }

                            // The title, icon, switch and divider are shown only when the current
                            // member is not the master; with no current member their visibility is
                            // left as it is.
                            getCurrentMember()?.let { member ->
                                ViewUtils.setVisible(binding!!.titleText, !member.isMaster)
                                ViewUtils.setVisible(binding!!.iconImage, !member.isMaster)
                                ViewUtils.setVisible(binding!!.syncSwitch, !member.isMaster)
                                ViewUtils.setVisible(binding!!.divider, !member.isMaster)
                            }
                            // The invite link is requested only while inviteLinkRequested is
                            // false.
                            if (!inviteLinkRequested) {
                                requestInviteLink()
                            }
                        }
                        unit
                    }
                }
            }

            24 -> {
                run {
                    // Ignores input and returns a new ComposeCallbackDispatcher of kind 14 over
                    // the same captured object; kind 25 does the same with kind 16.
                    ComposeCallbackDispatcher(target, 14)
                }
            }

            25 -> {
                run {
                    ComposeCallbackDispatcher(target, 16)
                }
            }

            26 -> {
                run {
                    // With no captured registry, every value counts as saveable. Otherwise the
                    // registry decides, and a null input throws at input!!.
                    target?.let { (it as SaveableStateRegistry).canBeSaved(input!!) } ?: flagValue
                }
            }

            27 -> {
                run {
                    val loaded = input as Boolean
                    with(target as PayWallSpecialOfferFragment) {
                        Log.d("QonversionProductsAfter", getBillingViewModel().productList.value.toString())
                        // A true result starts observing productDetails for the view lifecycle,
                        // handled by OptionClickListener kind 1. A false result only shows the
                        // progress bar.
                        if (loaded) {
                            LiveDataUtils.observeLiveData(
                                getBillingViewModel().productDetails,
                                viewLifecycleOwner,
                                OptionClickListener(this, 1)
                            )
                        } else {
                            println("SETTTING FALSEEE INIT ")
                            ViewUtils.setVisible(binding!!.progressBar, true)
                        }
                    }
                    unit
                }
            }

            28 -> {
                run {
                    with(target as PayWallSwitchOneYearCancellingFragment) {
                        // Swaps the loading holder for the scroll view before the prices are
                        // filled in.
                        ViewUtils.setVisible(binding!!.loadingHolder.contentGroup, false)
                        ViewUtils.setVisible(binding!!.scrollView, true)
                        println("LASTPRODUCTID ${getSubscriptionViewModel().lastPurchase.value?.storeID}")
                        // Both products are looked up by fixed store ID in the current products
                        // list, which must be non-null. A product that is missing leaves its
                        // variable null, and then its price argument is null too.
                        val oneMonthSubscription =
                            getSubscriptionViewModel().products.value!!.find { x -> x.storeID == "P1M_free_trial" }
                        val oneYearSubscription =
                            getSubscriptionViewModel().products.value!!.find { x -> x.storeID == "draleto_premium_12" }
                        val dataSource = mPlanViewmodel.repository.localDataSource
                        // Records when the offer was shown and clears the show flag; both happen
                        // every time this branch runs.
                        dataSource.sharedPreferences.prefs.edit()
                            .putLong("LAST_TIME_SWITCH_ONE_YEAR_WAS_SHOWN_CANCELLING", TimeUtils.now()).apply()
                        mPlanViewmodel.repository.localDataSource.sharedPreferences.setShowSwitchOneYear(false)
                        println("oneMonthSubscription $oneMonthSubscription")
                        var string =
                            getString(2132019684, oneMonthSubscription?.priceByMonth)
                        var spannableString = SpannableString(string)
                        // Strike through everything after the first ':'.
                        var index = spannableString.indexOf(':')
                        // If ':' is at index 5 in a 12-character string, the span covers indices 6
                        // to 12; if there is no ':', nothing is struck through.
                        if (index != -1) {
                            spannableString.setSpan(
                                StrikethroughSpan(),
                                index + 1,
                                spannableString.length,
                                0
                            )
                        }
                        binding!!.oneMonthPriceText.text = spannableString
                        binding!!.monthlyPriceText.text =
                            getString(2132017294, oneYearSubscription?.priceByMonth)
                        binding!!.annualPriceText.text =
                            getString(2132021570, oneYearSubscription?.price)
                        // The Compose content is set last, after the text views have been filled.
                        binding!!.composeView.setContent {
                            SwitchToOneYearCancellingContent()
                        }
                    }
                    unit
                }
            }

            else -> {
                run {
                    // Catch-all for every kind not listed above, including negative kinds; input
                    // must be a non-null String.
                    val weightUnit = input as String
                    with(target as ImportDataViewModel) {
                        // The update runs on the IO dispatcher in the view model's scope. The
                        // branch therefore returns Unit before the update finishes, and the work
                        // is cancelled when the view model is cleared.
                        viewModelScope.launch(Dispatchers.IO) {
                            setUiStringFlagCoroutine(weightUnit)
                        }
                    }
                    unit
                }
            }
        }
    }
}
