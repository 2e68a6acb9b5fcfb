/*
 * Routes each observed value from the plan fragment to the one handler chosen by caseId, casting
 * the value to the type that handler expects, so a value of another type throws out of invoke.
 * Handlers read and change state on owner: its planner, user, secondary and meal-record view
 * models, the recycler view and bannerListener. Many handlers reset a view-model value to null, -1
 * or an empty string after acting, and their null, -1 or empty-string checks then skip those
 * values.
 */
package app.planner2

import android.content.Intent
import android.util.Log
import app.data.preferences.getFreeTrialResponse
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.meal.suggestions.RecyclerScrollListener
import app.navigation.UiHelpers
import app.ui.actions2.OffsetSmoothScroller
import app.ui.actions2.deepCopy
import app.ui.actions2.scrollToItem
import app.ui.actions2.showPremiumPaywall
import app.ui.actions2.toPx
import app.ui.callbacks4.KeyboardLayoutListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import kotlinx.coroutines.launch
import plan.ui.models.DiscountState
import planmodels.getMealTypeId

/**
 * Observer callbacks of the plan fragment.
 * [caseId] selects which event this instance handles.
 */
class PlanTabObserver(val owner: PlanFragment2, val caseId: Int) : Function1<Any?, Any> {
    /**
     * The result is always Unit; the Any return type only satisfies Function1.
     */
    override fun invoke(o: Any?): Any {
        when (caseId) {

            // Any non-null value, false as well as true, opens FasticActivity. The
            // forcing-onboarding extra is added only when the user has no fastPreferences.
            // Requires currentUser and its preferences to be non-null.
            0 -> {
                val openSettings = o as Boolean?
                openSettings?.let {
                    val intent = Intent(owner.requireContext(), FasticActivity::class.java)
                    val currentUser = owner.currentUser!!
                    if (currentUser.preferences!!.fastPreferences == null) {
                        intent.putExtra("IS_FORCING_ONBOARDING", true)
                    }
                    owner.settingsLauncher.launch(intent, null)
                    // Clearing the fasting-settings flag after launching lets a re-delivered null
                    // fall through the let above without a second launch.
                    owner.secondaryViewModel.setShowFastingSettings(null)
                }

            }


            1 -> {
                val shouldShare = o as Boolean?
                owner.run {
                    // Runs in the fragment's lifecycleScope, so the share call is cancelled along
                    // with that lifecycle; a null shouldShare is passed on as is.
                    lifecycleScope.launch {
                        plannerViewModel.ShareMealContent(shouldShare)

                    }
                }
            }

            2 -> {
                owner.run {
                    // -1 is the value this branch writes back below, so receiving it does nothing.
                    val value: Int? = o as Int?
                    if (value == -1) {
                        // Do nothing, as the value is -1
                    } else {
                        println("FORCING SCROLL")
                        // The KeyboardLayoutListener is registered on the view tree observer, so
                        // it runs on a later global layout pass rather than immediately.
                        binding!!.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                            KeyboardLayoutListener(
                                owner,
                                value
                            )
                        )

                        // Resetting to -1 makes the next delivery skip this branch. For example, a
                        // request of 3 registers one listener, then the value becomes -1 and the
                        // following call returns without adding another.
                        plannerViewModel.scrollRequest.value = -1
                    }
                }
            }

            3 -> {
                owner.run {
                    // Cases 3 to 8 all launch the received Intent through deleteLauncher with null
                    // options; a null value throws on the cast.
                    deleteLauncher.launch(o as Intent, null)
                }
            }

            4 -> {
                owner.deleteLauncher.launch(o as Intent, null)
            }

            5 -> {
                owner.deleteLauncher.launch(o as Intent, null)
            }

            6 -> {
                owner.deleteLauncher.launch(o as Intent, null)
            }

            7 -> {
                owner.deleteLauncher.launch(o as Intent, null)
            }

            8 -> {
                owner.deleteLauncher.launch(o as Intent, null)
            }

            // For a non-null meal, each uneaten item is passed to bannerListener.updateMealItem,
            // and the list scrolls to the header whose meal type id matches the meal's. Every
            // uneaten item repeats that scroll to the same index.
            9 -> {

                val meal: Meal? = o as Meal?

                meal?.let {
                    for (mealItemFor in meal.fetchMealItems()) {
                        if (!mealItemFor.isEaten) {
                            println("NOT EATEN ${mealItemFor.name}")
                            owner.bannerListener?.updateMealItem(mealItemFor)
                            val index =
                                owner.bannerListener!!.planItemList.items.indexOfFirst { item ->
                                    item is PlanAdapterHeaderMeal && item.getMealTypeId() == meal.mealTypeModel.id
                                }
                            if (index != -1) {
                                owner.binding!!.recyclerView.scrollToItem(index)
                            }
                        }
                    }

                    // Edits go to the record returned by deepCopy, which is then pushed through
                    // setDailyRecord and setDailyRecordDefaults. Requires dailyRecordLive to be
                    // non-null.
                    val updatedDailyRecord =
                        owner.plannerViewModel.dailyRecordLive.value!!.deepCopy() as DailyRecord
                    var indexMeal =
                        updatedDailyRecord.mealProgress.meals.indexOfFirst { it.mealTypeModel.id == meal.mealTypeModel.id }
                    println("indesdailyRecord " + indexMeal)
                    // When the record has no meal of this type, nothing is stored, but pendingMeal
                    // is still cleared below.
                    if (indexMeal != -1) {
                        updatedDailyRecord.mealProgress.meals[indexMeal] = meal
                        owner.plannerViewModel.setCurrentMealItems(meal.fetchMealItems())
                        owner.plannerViewModel.setDailyRecord(updatedDailyRecord)
                        owner.plannerViewModel.setDailyRecordDefaults(updatedDailyRecord, false)

                    }
                    owner.plannerViewModel.pendingMeal.value = null
                }
            }

            // The updated meal replaces the meal of the same type in the copied record's list, and
            // Slots runs in viewModelScope, so it is tied to the view model rather than the
            // fragment.
            10 -> {
                val updatedItems: Pair<Meal, MealItem>? = o as Pair<Meal, MealItem>?
                if (updatedItems != null) {
                    var dailyRecord = owner.plannerViewModel.dailyRecordLive.value!!.deepCopy() as DailyRecord
                    val mealUpdate = updatedItems.first
                    var mealsDailyRecord = dailyRecord.mealProgress.meals
                    var indexMeal =
                        mealsDailyRecord.indexOfFirst { it.mealTypeModel.id == mealUpdate.mealTypeModel.id }
                    println("dailyRecode to update index " + indexMeal)
                    if (indexMeal != -1) {
                        mealsDailyRecord.set(indexMeal, mealUpdate)
                        owner.plannerViewModel.viewModelScope.launch {
                            owner.plannerViewModel.Slots(
                                updatedItems.second,
                                mealUpdate
                            )
                        }

                    }
                    // Runs right after the launch, without waiting for Slots to finish.
                    owner.plannerViewModel.setMealItemChange(null, null)
                }
            }

            11 -> {
                val dataView: OpenViewData? = o as OpenViewData?
                if (dataView?.openViewId != "") {
                    val destinationId =
                        UiHelpers.findNavController(owner)?.currentDestination?.id
                    if (destinationId == R.id.planTab) {
                        owner.handleOpenView(dataView)
                    }
                    owner.userViewModel.openView("")
                }

            }

            // Any non-null value, true or false, clears restartTimerEvent and then calls cancel
            // followed by start on contextMenuHelper.
            12 -> {
                val isNavigated = o as Boolean?
                isNavigated?.let {

                    owner.plannerViewModel.restartTimerEvent.value = null
                    val oldTimer = owner.contextMenuHelper
                    oldTimer.cancel()
                    oldTimer.start()

                }
            }

            13 -> {

                val actionString = o as String?

                // Handle the action based on the value
                actionString?.let {
                    // postValue delivers the null reset asynchronously on the main thread. An
                    // unrecognised action string only performs this reset.
                    owner.userViewModel.navigationState.postValue(null)
                    when (it) {
                        "fasting" -> {
                            // Premium users get the fasting settings; everyone else gets the
                            // paywall tagged "FASTINGS". Requires currentUser to be non-null.
                            if (owner.currentUser!!.isPremium()) {
                                owner.secondaryViewModel.setShowFastingSettings(true)
                            } else {
                                owner.showPremiumPaywall(null, null, "FASTINGS")
                            }

                        }

                        "CLICK_IS_EATING" -> {
                            owner.dismissLogItemBottomSheet()
                            owner.preferences.setLastActionDatabase("log_foods")
                            owner.userViewModel.openView("openLastAction")
                        }

                        "START_FASTING" -> {
                            owner.secondaryViewModel.setShowFastingSettings(true)
                        }

                        "END_FASTING" -> {
                            owner.secondaryViewModel.setShowFastingSettings(true)
                        }
                    }
                }

            }


            // For any non-null value, this branch ends by clearing discountRefreshEvent.
            14 -> {
                val refresh: Boolean? = o as Boolean?

                if (refresh != null) {
                    if (owner.mealRecordViewModel.temporaryDiscount.value != null) {
                        (owner.mealRecordViewModel.allowedCodes.value as ArrayList<Double>?)?.isEmpty()
                    }
                    owner.mealRecordViewModel.discountRefreshEvent.value = null
                }
            }


            // Builds a DiscountState from the current discount, the allowed codes (an empty list
            // when null), the stored free-trial response's isStateInGraceOrHold (false when
            // absent) and trialActive (false when null). It then hands that state to updateBanners
            // with the current daily record id.
            15 -> {
                val shouldRefresh: Boolean? = o as Boolean?

                if (shouldRefresh != null) {
                    val discountCurrent = owner.mealRecordViewModel.temporaryDiscount.value
                    val allowedCodes: ArrayList<Double> =
                        (owner.mealRecordViewModel.allowedCodes.value as ArrayList<Double>?) ?: ArrayList()
                    val bannerListener = owner.bannerListener

                    // Nothing happens without a bannerListener; with one, owner.dailyRecord must
                    // be non-null.
                    if (bannerListener != null) {
                        val newDailyRecordId = owner.dailyRecord!!.dailyRecordID

                        val isTrial = (owner.mealRecordViewModel.trialActive.value as Boolean?) ?: false

                        val stateTempBanner = DiscountState(
                            discountApplied = discountCurrent,
                            userAllowedCodes = allowedCodes,
                            isInfluencer = owner.preferences.getFreeTrialResponse()?.isStateInGraceOrHold
                                ?: false,
                            isTrial = isTrial
                        )

                        bannerListener.updateBanners(
                            newDailyRecordId = newDailyRecordId,
                            stateTempBanner = stateTempBanner
                        )
                    }
                }
            }


            // Clears scrollToMealEvent, then looks up the header for this meal type in
            // owner.pendingMeals rather than in the adapter's item list.
            16 -> {
                val mealTypeInt = o as Int?
                mealTypeInt?.let {
                    owner.plannerViewModel.scrollToMealEvent.value =
                        null
                    val indexMeal =
                        owner.pendingMeals.indexOfFirst { meal ->
                            (meal is PlanAdapterHeaderMeal) && (meal.getMealTypeId() == it)
                        }

                    if (indexMeal != -1) {
                        // mealView is used only for the debug logs below.
                        val mealView =
                            owner.bannerListener?.attachedViewHolders?.find { pair ->
                                pair.first == it
                            }?.second

                        Log.d("mealScrollY", mealView?.top.toString())
                        Log.d("mealScrollY", it.toString())
                        Log.d("mealScrollY", mealView?.bottom.toString())
                        Log.d("mealScrollY", mealView?.scrollY.toString())

                        val layoutManager =
                            owner.binding!!.recyclerView.layoutManager as LinearLayoutManager

                        // findViewByPosition returns null when that position is not currently laid
                        // out, so p0 is called only when the header view is present.
                        val firstVisibleView = layoutManager.findViewByPosition(indexMeal)

                        firstVisibleView?.let {
                            val headerTop = it.top
                            val scrollPosition =
                                headerTop + owner.binding!!.recyclerView.top
                            println("scrollPosition $scrollPosition ${it.bottom} TARGETVEW")
                            owner.binding!!.recyclerView.p0(indexMeal)
                        }
                    }
                }
            }


            else -> {
                val info: Pair<Int, String>? = o as Pair<Int, String>?

                // Reset just after reading
                info?.let {
                    // The event is cleared before anything else, so a failure further down does
                    // not leave it set.
                    owner.plannerViewModel.setMealAnimationEvent(null)

                    val mealIdAnimation = info.first
                    val animationType = info.second
                    // Each animationType, unknown ones included, resolves the same header lookup.
                    // The variable holds an adapter index, or null when bannerListener is absent.
                    val analyticsEventName = when (animationType) {
                        "logFoodFocus" -> {
                            owner.bannerListener?.planItemList?.items?.indexOfFirst {
                                it is PlanAdapterHeaderMeal &&
                                        it.getMealTypeId() == mealIdAnimation
                            }
                        }

                        "swapFood" -> {
                            owner.bannerListener?.planItemList?.items?.indexOfFirst {
                                it is PlanAdapterHeaderMeal &&
                                        it.getMealTypeId() == mealIdAnimation
                            }
                        }

                        else -> {
                            owner.bannerListener?.planItemList?.items?.indexOfFirst {
                                it is PlanAdapterHeaderMeal && it.getMealTypeId() == mealIdAnimation
                            }
                        }
                    }

                    // Treating null as -1 means a missing listener and a missing header
                    // (indexOfFirst returns -1) both skip the animation.
                    val animPosition = analyticsEventName ?: -1

                    if (animPosition > -1) {
                        // Any exception here, including a null binding, is printed and not
                        // rethrown.
                        try {
                            val targetRecycler = owner.binding!!.recyclerView
                            val runnable = PlanAnimationAction(
                                animationType, owner,
                                animPosition, mealIdAnimation.toInt()
                            )
                            // The RecyclerScrollListener wrapping PlanAnimationAction is passed to
                            // j before the smooth scroll starts.
                            targetRecycler.j(RecyclerScrollListener(runnable, 6))
                            // The scroller is built with 25 dp converted to pixels by toPx, and
                            // targetPosition is set before startSmoothScroll, which needs it.
                            val smoothScroller =
                                OffsetSmoothScroller(
                                    25.toPx(), targetRecycler.context
                                )
                            smoothScroller.targetPosition = animPosition
                            targetRecycler.layoutManager?.startSmoothScroll(smoothScroller)
                        } catch (exception: Exception) {
                            println(exception)
                        }
                    }
                 Unit
                }
            }
        }


        return Unit
    }
}
