/*
 * Packs many unrelated two-argument callbacks into one function object, and the caseId fixed at
 * construction picks the branch that runs on every invoke. Each branch casts owner and the
 * arguments to the types it expects, so a caseId that does not match its owner fails with
 * ClassCastException on the first call. The branches fall into a few groups: composable restart
 * lambdas that re-enter a composable with the passed Composer, and fragment result handlers that
 * read a Bundle and update their fragment. Others are snapshot and recomposer observers that walk
 * a set of modified objects, and geometry or state helpers that return or store a computed value.
 * Branches share no state with each other; anything they keep lives in the owner object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draleto.callbacks

import kotlinx.coroutines.flow.internal.SafeCollector as C_2
import androidx.compose.ui.platform.ClipEntry as k0_2
import I0.TransformedTextEdits as I0_2
import I0.x0_2
import I0.i1
import I0.t
import I0.v
import P0.F1_2
import P0.I1
import P0.h3_2
import androidx.compose.material3.SheetValue as i3_2
import Q0.e0_2
import androidx.compose.runtime.Recomposer as B0_2
import T0.F0_2
import T0.d
import T0.recomposer.B
import T0.recomposer.c
import T0.recomposer.h
import T0.recomposer.u
import c0.K_2
import o1.I_2
import androidx.compose.ui.graphics.TransformOrigin as S_2
import e2.a
import e2.b
import e2.c
import e2.d
import e2.g
import A1.a
import n1.a_4
import kotlinx.coroutines.Job as h0_2

import app.ui.compose2.MealActionCallback
import app.calendar.week.IconTextRow
import app.plan.ui.PlanAdapter.Companion.insertMealItem
import checkin.CheckInFragment
import app.common.AppUtils as CommonUtils
import composables.LazyUtils
import dates.DateUtils
import fasting.FastBundleCompat
import extensions.LiveDataExtensions
import app.navigation.UiHelpers
import app.exerciselevel.ResultObserver
import app.callbacks3.OnboardingFragmentValueSupplier
import app.onboarding.OnboardingComposables
import ui.progresstab.phase.PhaseSections as PhaseComponentsKt
import app.recipe.RecipeBottomSheet
import app.recipe.RecipeDescriptionBottomSheet
import runnables.RunnableDispatcher
import app.actions2.ScreenContentLambda
import teams.FetchMedalPairTeam
import tutorial.TutorialBundleCompat
import app.ui.actions2.ViewUtils

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.Intent
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.liveData
import saveable.SavedStateHandleSaverKt

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowMuchTimeCookingByMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsResult.TeamsResultFragment

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Holds the receiver in owner and the branch selector in caseId. Both are read-only, so one
 * instance always takes the same branch. Values 0 to 28 select named branches and any other value
 * falls through to the final else branch.
 */
class CallbackDispatcher(val owner: Any?, val caseId: Int) : (Any?, Any?) -> Any? {

    /**
     * Accepts an extra middle Int and discards it, so the three-argument form behaves exactly like
     * the two-argument form with the same owner and caseId.
     */
    constructor(owner: Any?, ignored: Int, caseId: Int) : this(owner, caseId)

    @Suppress("SENSELESS_COMPARISON", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                // Counts context elements and verifies that emissions come from the collecting coroutine
                var index = p1 as Int
                val pair = p2 as CoroutineContext.Element
                val parentJob = pair.key
                // Looks up the element that the collector's collectContext stores under the same
                // key as the element being folded over. It is null when the collector has no such
                // element.
                val inputChild = (owner as C_2<*>).collectContext[parentJob]

                // Job keys are compared through the parent chain rather than by identity. A Job
                // that reaches the collector's Job only through ScopeCoroutine links therefore
                // still counts as a match.
                if (parentJob === h0_2) {
                    val outputChild = inputChild as h0_2?
                    var parent = pair as h0_2?
                    var actualParent: h0_2? = null
                    // Climbs the parent chain while each link is a ScopeCoroutine that is not the expected
                    // child. It stops at the first other link, or at null if the chain ends.
                    while (parent != null) {
                        if (parent === outputChild || parent !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            actualParent = parent
                            break
                        }
                        val job = parent
                        parent = job?.parent
                    }
                    // Throws IllegalStateException when the chain reaches a different Job, or ends
                    // at null while the collector has a Job. Example: emitting from a launched
                    // child coroutine stops at that child's Job. That Job is neither a
                    // ScopeCoroutine nor the expected Job, so the check fails.
                    check(actualParent === outputChild) {
                                        "Flow invariant is violated:\n" +
                                                "\t\tEmission from another coroutine is detected.\n" +
                                                "\t\tChild of $actualParent, expected child of $outputChild.\n" +
                                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                    }
                    // A matching element whose key is Job counts only when the collector side
                    // also has one. If both are absent the count is unchanged.
                    if (outputChild != null) index++  // Adds 1 to the index if outputChild is not null
                } else if (pair !== inputChild) {
                    // Any non-Job element that differs from the collector's element replaces the
                    // running count with Int.MIN_VALUE instead of adding 1.
                    index = Int.MIN_VALUE
                } else {
                    // Example: an incoming count of 2 with an identical element returns 3.
                    index++
                }
                return index
            }
            1 -> {
                val composer = p1 as Composer
                val e = owner as DatabaseBannerDraleto
                // Restart lambda: p1 is the Composer and the Int in p2 is ignored. The banner
                // composable is re-entered with updateChangedFlags(1) as its changed mask.
                LazyUtils.DatabaseBanner(e, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                // Handles a fragment result for the tutorial planner. Each CALLBACK_RESULT_* flag
                // is read on its own, so one bundle can trigger several steps. They always run in
                // the order insert, delete, update, insert-many, then the day-completion check.
                val ckey = p1 as String
                val bundle = p2 as Bundle
                val fragment = owner as CountCaloriesTutorialFragment
                val isFROMTUTORIALKEY =
                    CommonUtils.formatBoolean("isFROMTUTORIAL ", bundle.getBoolean("TUTORIAL_ON_BOARDING", false))
                println(isFROMTUTORIALKEY)
                val isUpdate = bundle.getBoolean("CALLBACK_RESULT_UPDATED",false)
                val isInsert = bundle.getBoolean("CALLBACK_RESULT_INSERT",false)
                val isDelete = bundle.getBoolean("CALLBACK_RESULT_DELETED",false)
                val dailyRecord: DailyRecord?

                // Use appropriate method for retrieving Serializable based on API level
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and later the lookups go through TutorialBundleCompat, while older
                    // versions read the same entry with the deprecated untyped getSerializable.
                    // Either way, a value of another type becomes null through as?.
                    dailyRecord = TutorialBundleCompat.getDailyRecord(bundle) as? DailyRecord
                } else {
                    @Suppress("DEPRECATION")
                    dailyRecord = bundle.getSerializable("CALLBACK_DAILY_RECORD_UPDATED") as? DailyRecord
                }
                val isInsertManyMealItems = bundle.getBoolean("CALLBACK_RESULT_INSERT_MANY_MEAL_ITEMS",false)
                if (isInsert) {
                    val mealItemSerializable: MealItem?
                    val mealSerializable: Meal?

                    if (Build.VERSION.SDK_INT >= 33) {
                        mealItemSerializable = TutorialBundleCompat.getMealItem(bundle) as? MealItem
                        mealSerializable = TutorialBundleCompat.getMeal(bundle) as? Meal
                    } else {
                        @Suppress("DEPRECATION")
                        mealItemSerializable =
                            bundle.getSerializable("CALLBACK_MEAL_ITEM_INSERT") as? MealItem
                        @Suppress("DEPRECATION")
                        mealSerializable = bundle.getSerializable("CALLBACK_MEAL") as? Meal
                    }
                    // Insertion needs both the item and its meal. If either is missing, or the
                    // fragment has no planAdapter, nothing is inserted and no error is raised.
                    if (mealItemSerializable != null && mealSerializable != null) {
                        fragment.planAdapter?.let {
                            it.insertMealItem(
                                mealItemSerializable,
                                mealSerializable
                            )
                        }
                    }
                }
                if (isDelete) {
                    val mealItemSerializable: MealItem?
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Deletion reads the item from the same entry as insertion,
                        // CALLBACK_MEAL_ITEM_INSERT on older API levels, and needs no meal.
                        mealItemSerializable = TutorialBundleCompat.getMealItem(bundle) as? MealItem
                    } else {
                        @Suppress("DEPRECATION")
                        mealItemSerializable =
                            bundle.getSerializable("CALLBACK_MEAL_ITEM_INSERT") as? MealItem
                    }
                    if (mealItemSerializable != null) {
                        fragment.planAdapter?.removeMealItem(mealItemSerializable)
                    }
                }
                if (isUpdate) {
                    val mealItemSerializable: MealItem?
                    val mealSerializable: Meal?
                    if (Build.VERSION.SDK_INT >= 33) {
                        mealItemSerializable = TutorialBundleCompat.getMealItem(bundle) as? MealItem
                        mealSerializable = TutorialBundleCompat.getMeal(bundle) as? Meal
                    } else {
                        @Suppress("DEPRECATION")
                        mealItemSerializable =
                            bundle.getSerializable("CALLBACK_MEAL_ITEM_INSERT") as? MealItem
                        @Suppress("DEPRECATION")
                        mealSerializable = bundle.getSerializable("CALLBACK_MEAL") as? Meal
                    }

                    // Like insertion, the update proceeds only when both item and meal are
                    // present, although only the item is handed to updateMealItem.
                    if (mealItemSerializable != null && mealSerializable != null) {
                        fragment.planAdapter?.let {
                            it.updateMealItem(
                                mealItemSerializable
                            )
                        }
                    }
                }

                if (isInsertManyMealItems) {
                    // Here CALLBACK_MEAL is read as an Int meal type id, not as a serialized Meal.
                    // Both !! operators throw NullPointerException when no daily record was
                    // delivered or when no meal in it has that mealTypeModel id.
                    val idMeal = bundle.getInt("CALLBACK_MEAL")
                    val meal = dailyRecord!!.mealProgress.meals.firstOrNull { it.mealTypeModel.id == idMeal }!!
                    val mealItems = meal.fetchMealItems()
                    mealItems.forEach {
                        // Every item gets its own Handler and the same 300 ms delay, so all the
                        // runnables fall due together and run on the main thread in the order
                        // posted. With three items, all three run about 300 ms after this loop,
                        // not at 300, 600 and 900 ms.
                        Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(fragment, it, meal, 8), 300L)
                    }

                }
                if (dailyRecord != null) {
                    val isCalorieCountCompletedString =
                        CommonUtils.formatBoolean("dailyRecord complete ", dailyRecord.isCaloriesCompleted)
                    println(isCalorieCountCompletedString)
                    // onDayCompleted runs before updateCompletedDayState, and only when a
                    // record was delivered and is complete.
                    if (dailyRecord.isCaloriesCompleted) {
                        fragment.plannerViewModel.onDayCompleted()
                        fragment.plannerViewModel.updateCompletedDayState()

                    }
                }
                return Unit
            }
            3 -> {
                // Receives an index type and a user id. Type 0 hides the title and types 1 to 3
                // set one of three title strings. Any other value leaves the title as it was.
                val type = p1 as Int
                val uid = p2 as String
                val fragment = owner as TeamsResultFragment
                when (type) {
                    0 -> (fragment.binding!!.tvIndexTitle as TextView).visibility = View.GONE
                    1 -> {
                        (fragment.binding!!.tvIndexTitle as TextView).setText(fragment.getString(R.string.rev_textView_title_indice_semanal))
                    }
                    2 -> {
                        (fragment.binding!!.tvIndexTitle as TextView).setText(fragment.getString(R.string.rev_textView_title_indice_cumplimiento))
                    }
                    3 -> {
                        (fragment.binding!!.tvIndexTitle as TextView).setText(fragment.getString(R.string.rev_textView_title_indice_consistencia))
                    }
                }
                // check if the user is the current user
                val user = fragment.userViewModel.messageState.value!!
                // Medals are requested only when the id belongs to the current user and the type
                // is 1, 2 or 3.
                if (uid == user.userID &&  (type > 0 && type <= 3)) {
                    var tipoMedallaPareja: Int = -1

                    // The medal kind is the type minus one; for example, type 2 gives
                    // tipoMedallaPareja 1.
                    when (type) {
                        1 -> tipoMedallaPareja = 0
                        2 -> tipoMedallaPareja = 1
                        3 -> tipoMedallaPareja = 2
                    }
                    if (tipoMedallaPareja == -1) return Unit
                    val medal_id = Medal.fetchMedalID(fragment.team)

                    val teamViewModel = fragment.teamViewModel
                    // Builds a LiveData in the team view model's coroutine context whose block is
                    // a FetchMedalPairTeam for this medal id and kind. The liveData builder starts
                    // the block only once there is an active observer, which the next line
                    // supplies with the fragment's view lifecycle owner.
                    val getMedals = liveData(
                        teamViewModel.coroutineContext,
                        block = FetchMedalPairTeam(teamViewModel, medal_id, tipoMedallaPareja, null)
                    )
                    LiveDataExtensions.observe(getMedals, fragment.viewLifecycleOwner, ResultObserver(1))
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val e = owner as OnboardingFragmentValueSupplier
                OnboardingComposables.InfoRowHost(e, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val clipboard = p1 as k0_2
                val event = owner as x0_2
                event.i1()
                event.v.c()

                val clip: ClipData = clipboard.clipData
                val itemCount = clip.itemCount
                var clipItemInstanceOf = false // true once any item of the clip carries text
                // Any item with non-null text sets the flag. Items that hold only a URI or an
                // intent do not.
                for (i in 0 until itemCount) {
                    clipItemInstanceOf = clipItemInstanceOf || clip.getItemAt(i).text != null
                }

                // Joins the text of all items, one per line
                val clipboardText = if (clipItemInstanceOf) {
                    val sb = StringBuilder()
                    var hasData = false

                    // A newline is written only between text-bearing items. Items "a", no text,
                    // "b" give "a\nb", with no blank line and no trailing newline.
                    for (i in 0 until clip.itemCount) {
                        clip.getItemAt(i).text
                            ?.let { text ->
                                if (hasData) {
                                    sb.append("\n")
                                }
                                sb.append(text)
                                hasData = true
                            }
                    }
                    sb.toString()
                } else null

                j0.a_2.a(event)

                // Text is inserted only when at least one item had text, so an empty or URI-only
                // clip inserts nothing.
                if (clipboardText != null) {
                    I0_2.h(event.t, clipboardText, false, 14)
                }
                // True is returned in every case, including when nothing was pasted.
                return true

            }
            6 -> {
                val composer = p1 as Composer
                UiHelpers.AddNewServingDialog(owner as h.d_2, composer, updateChangedFlags(1))
                return Unit
            }



            7 -> {
                // Overwrites the shared Ref.LongRef owner with the event's a_4 on every call, so
                // only the most recent value is kept; p1's a is called before the store.
                val pointerInputScope = p1 as PointerInputChange
                val event = p2 as n1.b_2
                pointerInputScope.a()
                val p0 = event.a_4
                (owner as Ref.LongRef).element = p0
                return Unit
            }
            8 -> {
                // Handles the cooking-time result for the meal named in ARGS_MEAL_SELECTED. A
                // missing or unrecognised meal key changes nothing.
                val bundleKey = p1 as String
                val bundle = p2 as Bundle
                val fragment = owner as InitialOnboardingHowMuchTimeCookingByMeal
                val mealSelected =  bundle.getString("ARGS_MEAL_SELECTED","") ?: ""
                val time = bundle.getDouble("RESULT_MEAL_COOKING_TIME",0.0)
                // Outside edit mode the data comes from fetchCompleteData. In edit mode it comes
                // from the current value of completeDataLiveData, which may be null.
                val completeData = if (!fragment.isEditMode() ) fragment.fetchCompleteData() else fragment.completeDataLiveData.value
                val data = completeData?.mealData
                when (mealSelected) {
                    "MEAL_BREAKFAST" -> {
                        // A time of 0.0 is stored as null in the meal data, but the 0.0 itself is
                        // still passed to the text and the container state; for example, 30.0
                        // stores 30.0 while 0.0 clears the field. When data is null the assignment
                        // is skipped and updateMealData receives null.
                        data?.breakfastPreparationTime = if (time != 0.0) time else null
                        fragment.setSelectedTime(fragment.binding!!.breakfastTimeText,time)
                        InitialOnboardingHowMuchTimeCookingByMeal.setTimeState(fragment.binding!!.breakfastTimeContainer,time)
                        fragment.updateMealData(data)
                    }
                    "MEAL_LUNCH" -> {
                        data?.lunchPreparationTime = if (time != 0.0) time else null
                        fragment.setSelectedTime(fragment.binding!!.lunchTimeText,time)
                        InitialOnboardingHowMuchTimeCookingByMeal.setTimeState(fragment.binding!!.lunchTimeContainer,time)
                        fragment.updateMealData(data)
                    }
                    "MEAL_DINNER" -> {
                        data?.dinnerPreparationTime = if (time != 0.0) time else null
                        fragment.setSelectedTime(fragment.binding!!.dinnerTimeText, time)
                        InitialOnboardingHowMuchTimeCookingByMeal.setTimeState(fragment.binding!!.dinnerTimeContainer,time)
                        fragment.updateMealData(data)
                    }
                    "MEAL_SNACKS" -> {
                        data?.snackPreparationTime = if (time != 0.0) time else null
                        fragment.setSelectedTime(fragment.binding!!.snackTimeText,time)
                        InitialOnboardingHowMuchTimeCookingByMeal.setTimeState(fragment.binding!!.snackTimeContainer,time)
                        fragment.updateMealData(data)
                    }
                    "MEAL_SNACKS2" -> {
                        data?.snack2PreparationTime = if (time != 0.0) time else null
                        fragment.setSelectedTime(fragment.binding!!.snack2TimeText,time)
                        InitialOnboardingHowMuchTimeCookingByMeal.setTimeState(fragment.binding!!.snack2TimeContainer,time)
                        fragment.updateMealData(data)
                    }
                }
                return Unit
            }
            9 -> {
                // Pivot of the second rect relative to its overlap with the first one
                val p0 = p1 as e2.k_2
                val coordinates = p2 as e2.k_2
                val menuHeight = F1_2.a
                // The horizontal fraction is the midpoint of the overlap of the two spans a..c,
                // measured from the second span's a and divided by its d(). Example: the first
                // spans 0 to 100 and the second 50 to 150 with d() of 100. The overlap is 50 to
                // 100 with midpoint 75, giving (75 - 50) / 100 = 0.25. A second span starting at
                // or after the first's end gives 0, one ending at or before the first's start
                // gives 1, and a d() of 0 gives 0 instead of dividing by zero.
                val visibleWidth = if (coordinates.a >= p0.c) 0.0f else if (coordinates.c <= p0.a) 1.0f else if (coordinates.d() == 0) 0.0f else { val l = maxOf(p0.a, coordinates.a); val r = minOf(p0.c, coordinates.c); ((r + l) / 2 - coordinates.a).toFloat() / coordinates.d() }
                // The vertical fraction applies the same rule to the spans b..d but divides by
                // b().
                val visibleHeight = if (coordinates.b >= p0.d) 0.0f else if (coordinates.d <= p0.b) 1.0f else if (coordinates.b() == 0) 0.0f else  { val t = maxOf(p0.b, coordinates.b); val b = minOf(p0.d, coordinates.d); ((b + t) / 2 - coordinates.b).toFloat() / coordinates.b() }
                val visible = I_2.i(visibleWidth, visibleHeight)
                val visibilityInfo = S_2(visible)
                (owner as MutableState<S_2>).value = visibilityInfo
                return Unit
            }

            10 -> {
                // Ignores both arguments and hands back the owner object unchanged.
                return owner
            }
            11 -> {
                val composer = p1 as Composer
                (owner as I1).a(composer, updateChangedFlags(1))
                return Unit
            }


            12 -> {
                // Builds the sheet anchors and picks the target value that still has an anchor
                val p0 = p1 as e2.l
                val p1 = p2 as e2.a_2
                // The value from e2.a_2.g becomes the Hidden anchor offset and the base from which
                // the other anchors are derived.
                val collapsedValue = e2.a_2.g(p1.a).toFloat()
                val vh = LinkedHashMap<i3_2, Float>()
                vh[i3_2.Hidden] = collapsedValue
                // The content size is truncated to a whole number before it is compared with half
                // of collapsedValue. A size of 500.9 against a half of 500 therefore counts as 500
                // and leaves out PartiallyExpanded.
                val p0Value = p0.a.toInt().toFloat()
                val half = collapsedValue / 2
                val e = owner as h3_2
                // Anchor example with collapsedValue 1000. Content 700 gives Hidden 1000,
                // PartiallyExpanded 500 (unless skipPartiallyExpanded) and Expanded 300. Content 300 gives no
                // PartiallyExpanded and Expanded 700. Content 1500 gives Expanded clamped to 0.
                if (p0Value > half && !e.skipPartiallyExpanded)
                    vh[i3_2.PartiallyExpanded] = collapsedValue / 2f
                // A content size that truncates to 0 adds no Expanded anchor. Since
                // PartiallyExpanded also needs a size above half, Hidden is then the only anchor.
                if (p0.a.toInt() != 0)
                    vh[i3_2.Expanded] = max(0f, collapsedValue - p0.a.toInt())
                val newAnchors = e0_2(vh)
                // The current target is kept when its anchor exists. Otherwise Expanded falls back
                // to Hidden, and PartiallyExpanded falls back to Expanded, then to Hidden. Example
                // with collapsedValue 1000 and content 300: a PartiallyExpanded target has no
                // anchor and becomes Expanded at 700.
                val value = e.targetValue
                val newTarget =
                    when (value) {
                        i3_2.Hidden -> i3_2.Hidden

                        i3_2.Expanded -> if (vh.containsKey(i3_2.Expanded)) {
                            i3_2.Expanded
                        } else i3_2.Hidden

                        i3_2.PartiallyExpanded -> if (vh.containsKey(i3_2.PartiallyExpanded)) {
                            i3_2.PartiallyExpanded
                        } else if (vh.containsKey(i3_2.Expanded)) {
                            i3_2.Expanded
                        } else {
                            i3_2.Hidden
                        }

                    }
                return Pair(newAnchors, newTarget)
            }
            13 -> {
                val composer = p1 as Composer
                // Same restart pattern, re-entering IconTextRow with the MealActionCallback owner
                // and updateChangedFlags(1).
                IconTextRow(owner as MealActionCallback, composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                val a0  = I_2.E(p1 as RectF)
                val a1 = I_2.E(p2 as RectF)
                // Both RectF arguments are converted with I_2.E first. The owner's d field then
                // selects the combination: 7 takes the first form and every other value takes the
                // second.
                val positionedRect = if ((owner as P4.k_2).d == 7) a0.i(a1) else a1.a(a0.d())
                return positionedRect

            }
            15 -> {
                val user = p1 as User
                // Forwards the user and daily record unchanged to the ScreenContentLambda held as
                // owner, discards its result and returns Unit.
                val dailyRecord = p2 as DailyRecord
               (owner as ScreenContentLambda)(user,dailyRecord)

                return Unit
            }

            16 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
               val fragment = owner as ShoppingListFragment
                // Retrieve the selected date from the bundle using a safe default value
                val dateInMillis = bundle.getLong("SHOPPING_LIST_CALENDAR_SELECTED_DAY", 0L)
                // A missing SHOPPING_LIST_CALENDAR_SELECTED_DAY reads as 0, which means no date
                // was chosen, so a date exactly at the epoch is ignored as well.
                if (dateInMillis != 0L) {
                    val calendar = Date(dateInMillis)
                    val tag = bundle.getString("SHOPPING_LIST_CALENDAR_REPONSE_TAG","")
                    // The response tag says which bound was picked. Any other tag, including an
                    // absent one read as empty, changes nothing.
                    if (tag == "CALENDAR_RESPONSE_TAG_INTITAL_DATE") {
                        fragment.mUserViewModel!!.shoppingList.startDate = DateUtils.normalize(calendar)
                        fragment.startDate = fragment.mUserViewModel!!.shoppingList.startDate
                        val calendarStartDate = fragment.startDate
                        val calendarEndDate = fragment.endDate
                        // Choosing a start after the current end pulls the end up to the same day,
                        // keeping the start no later than the end; for example, start 10 with end
                        // 5 makes the end 10.
                        if (calendarEndDate != null && calendarEndDate < calendarStartDate!!) {
                            fragment.endDate = fragment.startDate
                            fragment.mUserViewModel!!.shoppingList.endDate = fragment.endDate!!
                        }
                        // After either bound changes, the user object is pushed to the listener
                        // and then to the view model, and only then does loadItems(true) run.
                        fragment.userChangeListener?.setUser(fragment.mUserViewModel!!)
                        fragment.shoppingListViewModel.updateUser(fragment.mUserViewModel!!)
                        fragment.loadItems(true)
                    } else if (tag == "CALENDAR_RESPONSE_TAG_END_DATE") {
                        // Setting the end date does no check against the start, so an end before
                        // the start is kept as chosen.
                        fragment.mUserViewModel!!.shoppingList.endDate = DateUtils.normalize(calendar)
                        fragment.endDate = fragment.mUserViewModel!!.shoppingList.endDate
                        fragment.userChangeListener?.setUser(fragment.mUserViewModel!!)
                        fragment.shoppingListViewModel.updateUser(fragment.mUserViewModel!!)
                        fragment.loadItems(true)
                    }
                }

                return Unit
            }

            17 -> {
               // Checks p2 against each type below in turn and applies every match, so a value of
               // several of these types is handled by each; p1 is ignored.
               val setter = owner as Kd.p_2

                if (p2 is T0.i_2) {
                    val b = p2
                    // The K_2 list in setter.c is created on first use and stored back, so later
                    // calls append to the same list. Each T0.i_2 value is both appended there and
                    // passed to the b of setter.g.
                    val d0 = (setter.c as K_2<Any?>?)
                        ?: K_2<Any?>().also { setter.c = it }
                    d0.add(b)
                    (setter.g as V0.e_2).b(b)
                }
                if (p2 is F0_2) {
                    setter.e(p2)
                }
                if (p2 is ScopeUpdateScope) {
                    p2.d()
                }
                return Unit
            }
            18 -> {
                // Receives the set of changed objects. The work is done while holding the lock
                // e.c, and only when the state in e.u is at least Recomposer.State.Idle. Otherwise
                // the block yields null and nothing is recorded.
                val e = owner as B0_2
                val modifiedObjects = p1 as Set<*>

                synchronized(e.c) {
                    if ((e.u.value as Recomposer.State) >= Recomposer.State.Idle) {
                        // Changed objects are appended to e.h. An app.dispatch2.A_2 is kept only
                        // when its d(1) returns true, and any other object is always kept.
                        val references = e.h
                        if (modifiedObjects is V0.h_2) {
                            // Walks the scatter set's metadata groups, eight slots per word
                            val data = modifiedObjects.d
                            val keys = data.b
                            val values = data.a
                            // lastIndex is two less than the metadata length, so with three words
                            // the loop visits words 0 and 1. A metadata array of length 1 gives -1
                            // and skips the walk.
                            val lastIndex = values.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var value = values[i]
                                    // Skips a word when none of its eight control bytes marks a
                                    // full slot, that is, when every slot is empty or deleted.
                                    if (((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Every word before lastIndex scans 8 slots. At i ==
                                        // lastIndex the inverted difference is -1, its top bit is
                                        // 1, and only 7 slots are scanned.
                                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            // A control byte below 128 marks a full slot. The key
                                            // sits at the word index times 8 plus the slot, so
                                            // word 1, slot 3 reads keys[11].
                                            if ((value and 0xFFL) < 128L) {
                                                val key = keys[(i shl 3) + j]

                                                if ((key !is app.dispatch2.A_2) || key.d(1))
                                                    references.add(key)
                                            }
                                            value = value shr 8
                                        }
                                        // Only the last word is scanned partially, so the walk
                                        // ends there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (value in modifiedObjects) {
                                if ((value !is app.dispatch2.A_2) || value.d(1))
                                    references.add(value)
                            }
                        }
                        // e.B() runs inside the lock and its result leaves the synchronized block.
                        // resumeWith is called on that result only after the lock is released, and
                        // only when it is non-null.
                        e.B()
                    } else {
                        null
                    }
                }?.resumeWith(Result.success(Unit))
                return Unit
            }

            19 -> {
                // Calls the owner's f at most once, with the whole set, as soon as one entry
                // qualifies. An entry qualifies when it is not an app.dispatch2.A_2, or when it is
                // an A_2 whose d(4) is true. An empty set, or one holding only A_2 values with
                // d(4) false, triggers nothing.
                val modifiedRecords = p1 as Set<*>
                if (modifiedRecords is V0.h_2) {
                    // Walks the scatter set's metadata groups, eight slots per word
                    val data = modifiedRecords.d
                    val keys = data.b
                    val values = data.a
                    val lastIndex = values.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var value = values[i]
                            if (((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((value and 0xFFL) < 128L) {
                                        val recordRef = keys[(i shl 3) + j]

                                        // Returning here ends the walk at the first qualifying
                                        // key, so later keys are not examined.
                                        if (recordRef !is app.dispatch2.A_2 || recordRef.d(4)) {
                                            (owner as yl.h_2).f(modifiedRecords)
                                            return Unit
                                        }

                                    }
                                    value = value shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Other Set types use any, which likewise stops at the first match.
                if (modifiedRecords.any { (it !is app.dispatch2.A_2) || it.d(4) }) {
                    (owner as yl.h_2).f(modifiedRecords)
                }
                return Unit
            }
            20 -> {
               val composer = p1 as Composer
               val s0 = owner as h1.o_2
               // Same restart pattern, but the changed mask passed here is updateChangedFlags(7).
               PhaseComponentsKt.PhaseSection(s0, composer, updateChangedFlags(7))
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                // Same restart pattern with the owner list cast to ArrayList and
                // updateChangedFlags(9) as the mask.
                LazyUtils.ItemList(owner as ArrayList<*>, composer, updateChangedFlags(9))
                return Unit
            }
            22 ->{
                val imageUrl = p1 as String
                val sharedElement =
                    p2 as View  // This is the shared element (the image view)

                val fragment = owner as RecipeDescriptionBottomSheet
                // Opens the full-screen photo for this sheet's recipe image; case 23 does the same
                // for RecipeBottomSheet.
                val context = fragment.requireContext()

                // Create an explicit intent for the Activity
                val intent = Intent(context, MealItemFullScreenPhotoActivity::class.java)
                intent.putExtra("ARGS_URL", imageUrl)  // Pass the image URL

                // Now use the shared element from the calling view
                val options: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), sharedElement, "recipe_image_view")

                // Wrap the options for the shared element transition
                val transitionOptions =
                    x.c_2(options)

                // Launch the activity with shared element transition
                fragment.photoLauncher.launch(
                    intent,  // The intent of the activity
                    transitionOptions
                )

                return Unit
            }

            23 -> {
                val imageUrl = p1 as String
                val sharedElement =
                    p2 as View  // This is the shared element (the image view)

                val fragment = owner as RecipeBottomSheet
                val context = fragment.requireContext()

                // Create an explicit intent for the Activity
                val intent = Intent(context, MealItemFullScreenPhotoActivity::class.java)
                intent.putExtra("ARGS_URL", imageUrl)  // Pass the image URL

                // Now use the shared element from the calling view
                val options: ActivityOptions  = ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), sharedElement, "recipe_image_view")

                // Wrap the options for the shared element transition
                val transitionOptions =
                    x.c_2(options)

                // Launch the activity with shared element transition
                fragment.photoLauncher.launch(
                    intent,  // The intent of the activity
                    transitionOptions
                )

                return Unit
            }
            24 ->{
                val relatedCallbackKey = p1 as String
                val bundle = p2 as Bundle
                val fragment = owner as FasticMainFragment
                // Use appropriate method for retrieving Serializable based on API level
                val fastSerializable: Fast?
                val user: User?
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and later the results are cast with as, so a non-null value of
                    // another type throws ClassCastException, while older versions turn it into
                    // null with as?.
                    fastSerializable= FastBundleCompat.getFast(bundle) as Fast?
                    user= FastBundleCompat.getUser(bundle) as User?
                } else {
                    @Suppress("DEPRECATION")
                    fastSerializable = bundle.getSerializable("ARGS_CALLBACK") as? Fast
                    @Suppress("DEPRECATION")
                    user = bundle.getSerializable("ARGS_USER_CALLBACK") as? User
                }
                // A fast already in progress is replaced by the delivered one, even when that is
                // null. With no fast in progress, the delivered value is not stored and only
                // refreshFast runs.
                if (fragment.fastInProgress != null){
                    fragment.fastInProgress = fastSerializable
                    fragment.refreshFast()
                }else {
                    fragment.refreshFast()
                }

                val fastadad = "fastInPRogres " + fragment.fastInProgress
                println(fastadad)
                // The user is rebound only when the bundle carried one.
                if (user!= null) fragment.bindUser(user)
                return Unit
            }

            25 ->{
                val relatedCallbackKey = p1 as String
                val bundle = p2 as Bundle
                val fragment = owner as SuccessFastingBottomSheet
                // Use appropriate method for retrieving Serializable based on API level
                val fastSerializable: Fast?
                val user: Serializable?
                if (Build.VERSION.SDK_INT >= 33) {
                    fastSerializable= FastBundleCompat.getFast(bundle) as? Fast
                    user= FastBundleCompat.getUser(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    fastSerializable = bundle.getSerializable("ARGS_CALLBACK") as? Fast
                    @Suppress("DEPRECATION")
                    user = bundle.getSerializable("ARGS_USER_CALLBACK") as? User
                }
                val fastadad = user is User

                // The sheet keeps its current fast when none was delivered. Otherwise it stores
                // the new one before calling populateFastDetails.
                if (fastSerializable != null) {
                    fragment.fast = fastSerializable
                    fragment.populateFastDetails()
                }
                return Unit
            }
            26 -> {
                 val e = owner as androidx.compose.runtime.saveable.Saver<Any?, Any>
                val bVar = p1 as androidx.compose.runtime.saveable.SaverScope
                // Passes the owner Saver, the SaverScope and the optional MutableState to
                // SavedStateHandleSaverKt.a and returns its result directly.
                val stateSaver = p2 as MutableState<Any?>?

               return SavedStateHandleSaverKt.a(e,bVar,stateSaver)

            }
            27 -> {
                val e = owner as CheckInFragment
                val key = p1 as String
                val bundle = p2 as Bundle

                val day = bundle.getInt("ARGS_DAY")
                val month = bundle.getInt("ARGS_MONTH")
                val year = bundle.getInt("ARGS_YEAR")
                // Only ARGS_LONG_DATE sets the selected date. A bundle without it gives 0, which
                // becomes the epoch Date.
                val dateMillis = bundle.getLong("ARGS_LONG_DATE")
                e.selectedDate = Date(dateMillis)

                // selectedDate is assigned before the formatting and before loadCheckInData, so
                // both see the new date.
                e.binding!!.tvSelectedDate.setText(
                    e.draletoUtilsRefactor.formatDate(
                        e.requireContext(),
                        e.mUserViewModel!!.country,
                        e.selectedDate
                    )
                )

                e.loadCheckInData()
                return Unit
            }

            28 -> {
                val bundle = p2 as Bundle
                val fragment = owner as ShowRecordsFragment
                // hasImages is computed from checkInList after refreshCheckIns and is true when at
                // least one record has a non-empty image list.
                fragment.refreshCheckIns()
                val hasImages = fragment.checkInList.any { record ->
                    record.weightData?.images?.isNotEmpty() == true
                }

                // Actualizar UI y modo de vista
                if (fragment.viewMode == "VIEW_FULLSCREEN_MODE" && !hasImages)
                    // Full-screen mode falls back to list mode when no record has images. Other
                    // modes are left as they are.
                    fragment.viewMode = "VIEW_LIST_MODE"

                fragment.updateViewMode()

                // Visibilidad de componentes
                ViewUtils.setVisible(
                    fragment.binding!!.ivShowFullScreenMode,
                    hasImages
                )
                // The list-mode control is shown only when there are two or more check-ins.
                ViewUtils.setVisible(
                    fragment.binding!!.ixreFenListMode,
                    fragment.checkInList.size> 1
                )

                // Notificar cambios
                fragment.activity
                    ?.setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("CHECKINS_HAVE_CHANGES", true)
                        }
                    )
                return Unit

            }
            else -> {
                // Every caseId outside 0 to 28 lands here and treats owner as an f0.K_2 restart
                // target, with updateChangedFlags(1) as the mask.
                val composer = p1 as Composer
                (owner as f0.K_2).a(composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
