/*
 * Turns values from the plan screen's flows into UI updates on a PlanFragment. Each instance
 * handles one flow, and the integer mode fixed at construction picks the branch of emit that casts
 * and handles every value. The branches read and write the fragment's binding, view models and
 * flags. Because binding is force-unwrapped and requireContext is called, the fragment's view must
 * exist and the fragment must be attached. Several branches consume one-shot events by posting
 * null or resetting state in the view model after handling them, and the nullable checks then skip
 * the cleared value.
 */
package app.planner2

import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import app.animation.DispatchingAnimatorUpdateListener
import app.chat.ui.toTitleCase
import app.coroutines.AuthState
import app.coroutines.Authenticated
import app.coroutines.EmptyStateObject
import app.coroutines.EmptyStateObject2
import app.coroutines.PerfectWeekStateReset
import app.coroutines.SealedResult
import app.coroutines.WeekSuccess
import app.locale.PlanEventType
import app.menu.WeeklyBottomSheetFragment
import app.ui.callbacks2.AnimatorCallbackDispatcher
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.setContent
import plan.ui.models.ClipboardEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import java.util.Calendar
import java.util.Date

/**
 * Collects the plan screen's flows; [mode] selects which flow this instance handles.
 */
class PlanFragmentCollector(  val fragment: PlanFragment, val mode: Int) : FlowCollector<Any?> {

    /**
     * Each value is cast to the type this instance's mode expects, so a value of another type
     * throws. Nullable casts let null through so the branch can skip it, while non-null casts
     * throw on null.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any non-null Boolean, true or false alike, clears the premium banner and plays
                // the icon animation, and only null is ignored.
                val isPremium = value as Boolean?
                if (isPremium != null) {
                    fragment.planViewModel.setPremiumBanner(null)
                    val backgroundViewportColor = fragment.binding!!.animatedIcon
                    // The animation runs a float from 1 to 1.5 over 100 ms. The update listener
                    // and the lifecycle listener receive the icon view with fixed integers, and
                    // what happens to the icon is decided inside those dispatchers.
                    val animator = ValueAnimator.ofFloat(1f, 1.5f)
                    animator.duration = 100L
                    animator.addUpdateListener(
                        DispatchingAnimatorUpdateListener(
                            backgroundViewportColor,
                            15
                        )
                    )
                    animator.addListener(
                        AnimatorCallbackDispatcher(
                            backgroundViewportColor,
                            7
                        )
                    )
                    animator.start()
                }
            }

            1 -> {
                // Only a non-null record relabels the date and rebinds the screen.
                val dailyRecord = value as DailyRecord?
                dailyRecord?.let { dr ->

                    System.out.println("CONSUMED_MACROSSS")

        val calendar = Calendar.getInstance()

        calendar.setTime(dr.realRegistrationDate)
        val context = fragment.requireContext()
        // The branches compare start-of-day values, so any time on a matching day counts. For
        // example, a record at 23:50 one week-day back falls into the yesterday branch. The first
        // match wins.
        val formatted = when {
            // Here the first branch compares the result of e0_2.r() with the record's start of
            // day. The next two compare one week-day back and one forward, using
            // AppUtils.addWeekDays on the current date.
            androidx.fragment.app.e0_2.r() ==
                    AppUtils.startOfDay(calendar.time) -> fragment.getString(R.string.today)
            AppUtils.startOfDay(AppUtils.addWeekDays(-1, Date())) ==
                    AppUtils.startOfDay(calendar.time) -> fragment.getString(R.string.yesterday)
            AppUtils.startOfDay(AppUtils.addWeekDays(1, Date())) ==
                    AppUtils.startOfDay(calendar.time) -> fragment.getString(R.string.tomorrow)
            // Other dates become the title-cased month name, a space and the day of month.
            // Calendar.MONTH is zero-based, so March is passed to getMonthName as 2.
            fragment.mUserViewModel!!.country == "US" -> toTitleCase(
                AppUtils.getMonthName(
                    calendar.get(
                        Calendar.MONTH),
                    context)) + " " + calendar.get(
                Calendar.DAY_OF_MONTH)
            else -> toTitleCase(
                AppUtils.getMonthName(
                    calendar.get(
                        Calendar.MONTH),
                    context)) + " " + calendar.get(
                Calendar.DAY_OF_MONTH)
        }

                    fragment.binding!!.dateText.setText(formatted)
                    // After the label is set, the fragment rebinds its content for the same record
                    // through bindByDisplayMode.
                    fragment.bindByDisplayMode(dr)

                }
            }

            2 -> {
                val temporaryDiscount = value as TemporaryDiscount?
                temporaryDiscount?.let {
                    // The paywall opens only when the user view model is missing or its isPremium
                    // is not true. For a premium user the discount event is left in place.
                    if (fragment.mUserViewModel?.isPremium != true) {

                        // The launcher is built with the paywall intent and the integer 1, while
                        // mode 12 passes 2.
                        val launcher = PayWallLauncher( Intent(fragment.requireContext(), PayWallActivity::class.java), fragment, 1)
                        ViewUtils.openPayWall(
                            fragment,
                            null,
                            launcher,
                            PlanEventType.DAY_COMPLETED.value,
                            3
                            )

                        // Posting null consumes the discount event, so the null check above skips
                        // it when it is delivered again.
                        fragment.planViewModel.temporaryDiscountEvent.postValue(null)
                    }
                }
            }

            3 ->{
                val visibility = value as Boolean
                Log.d("Visibilidad", "isUserInputEnabled : ${visibility}")
                // The Boolean directly enables or disables swiping on the ViewPager.
                fragment.binding!!.viewPager.isUserInputEnabled = visibility

            }
            4 ->{
                val visible = value as Boolean
                // Only true installs content, and false leaves whatever the compose view already
                // shows. Modes 4 and 5 both write to composeView, so the one that emits true last
                // decides its content.
                if(visible){
                    val composeParams = fragment.composeParams
                    val composeView = fragment.binding!!.composeView
                    composeView.setContent(
                        b1.c_2(-153732790, PlanComposeContent(composeParams, mode=1), true),
                    )
                }
            }

            5 ->{
                val visible = value as Boolean
                if(visible){
                    val composeParams = fragment.composeParams
                    val composeView = fragment.binding!!.composeView
                    val content = PlanFragmentContent(
                        params = composeParams,
                        fragment = fragment,
                        action = 3
                    )
                    // Mode 5 fills composeView with PlanFragmentContent using action 3, while mode
                    // 6 fills the bottom view with action 1.
                    composeView.setContent(
                        b1.c_2(1852963337, content, true),

                        )
                }
            }


            6 ->{
                val visible = value as Boolean
                if(visible){
                    val composeParams = fragment.composeParams
                    // This is the only branch that targets bottomComposeView instead of
                    // composeView.
                    val composeView = fragment.binding!!.bottomComposeView


                    val content = PlanFragmentContent(
                        params = composeParams,
                        fragment = fragment,
                        action = 1
                    )

                    composeView.setContent(
                        b1.c_2(1065123433, content, true),)
                }
            }

            7 -> {
                val state = value as AuthState

                // The when covers three AuthState cases, and any other subtype passes through
                // without effect.
                when (state) {
                    is EmptyStateObject -> {
                        Log.d("AuthCheck", "State Idle")
                    }
                    is Authenticated -> {
                        // wasAuthenticated remembers a sign-in, so the unauthenticated branch can
                        // reset it.
                        fragment.wasAuthenticated = true
                        Log.d("AuthCheck", "Estado: Autenticado. Usuario: ${state.user.uid}")
                    }
                    is EmptyStateObject2 -> {
                        Log.d("AuthCheck", "Estado: No Autenticado.")
                        // The confirm dialog is shown either way, and the flag is only turned from
                        // true to false here.
                        if (fragment.wasAuthenticated) {
                            fragment.showConfirmDialog()
                            fragment.wasAuthenticated = false
                        } else {
                            fragment.showConfirmDialog()
                        }
                    }

                }
            }


            8 -> {
                val updated = value as Boolean?

                    if (updated != null) {
                        System.out.println("FORCING UPDATE VIEWPAGER ")

                        // Any non-null Boolean makes the ViewPager's adapter rebind all its pages,
                        // and a missing adapter is skipped.
                        val adapter = fragment.binding!!.viewPager.adapter
                        adapter?.notifyDataSetChanged()
            }
            }

            9 -> {
                // The pair carries the share menu first and an optional Boolean second, which
                // defaults to false when it is null. A wrong type in the first slot throws.
                val oneTyme = value as Pair<*, *>?
                if (oneTyme != null) {
                    // The event is cleared before the menu is shown, and the menu shares the
                    // fragment's root view.
                    fragment.planViewModel.shareMenuEvent.postValue(null)
                    val sharedMenu = oneTyme.first as ShareMenuFunctionalities
                    sharedMenu.viewToShare = fragment.binding!!.root
                    ViewUtils.showShareMenu(
                        fragment,
                        sharedMenu, (oneTyme.second as Boolean?) ?: false, -1
                    )
                }
            }
            10 ->{
                val stateWeek = value as SealedResult
                Log.d("PERFECTWEEK", "STATE (in STARTED): $stateWeek")
                // A perfect week moves the handler's state to PerfectWeekStateReset. It shows the
                // weekly sheet only when showAnimationWeeklyBreakDown is set.
                if (stateWeek is WeekSuccess && stateWeek.isPerfect) {

                    fragment.planViewModel.perfectWeekHandler.state.update { PerfectWeekStateReset }
                    if (stateWeek.showAnimationWeeklyBreakDown) {
                        WeeklyBottomSheetFragment().show(fragment.parentFragmentManager, "StreaksBottomSheetTag")
                    }
                }

                if (stateWeek is WeekSuccess ) {
                    // Every WeekSuccess, perfect or not, merges the updated week into the current
                    // plan data. The same object is then reassigned to planDataLive so its
                    // observers see the in-place change, and weekUpdatedEvent is posted. With no
                    // plan data loaded, the merge and the reassignment are skipped.
                    fragment.planViewModel.planDataLive.value?.updateDailyRecordsList(
                        stateWeek.dailyRecordWeekUpdated)
                    fragment.planViewModel.planDataLive.value?.let { planData ->
                        fragment.planViewModel.planDataLive.value = planData
                    }
                    fragment.planViewModel.weekUpdatedEvent.postValue(true)
                }
            }

            11 -> {
                val event = value as ClipboardEvent?
                event?.let { e ->
                    try {
                        // When the event carries no record, the view model's current daily record
                        // is used. If that is also missing, it throws and lands in the catch.
                        val dailyRecord = e.record
                            ?: fragment.composeParams.planViewModel!!.dailyRecordLive.value!!

                        // The snackbar action receives the result of SerializationUtils.deepCopy
                        // cast to DailyRecord, and a failed cast also goes to the catch.
                        val sledRecord = SerializationUtils.deepCopy(dailyRecord) as DailyRecord
                        ViewUtils.showSnackBar(
                            fragment,
                            fragment.binding!!.root,
                            e.message(fragment.requireContext()),
                            R.drawable.si_file_copy_fill,
                            true,
                            SnackbarRecordAction(fragment, sledRecord),
                            null,
                            96
                        )

                        // The clipboard event is cleared on success and on failure, so a failing
                        // event is not handled again.
                        fragment.planViewModel.clearClipboardEvent()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        fragment.planViewModel.clearClipboardEvent()
                    }
                }
            }

            12 ->{
                val isCheckedXs = value as Boolean?
                isCheckedXs?.let {
                    // Any non-null value opens the paywall for a non-premium user with the source
                    // "banner". Unlike mode 2, no event is cleared here.
                    if (fragment.mUserViewModel?.isPremium != true) {
                        val launcher = PayWallLauncher( Intent(fragment.requireContext(), PayWallActivity::class.java), fragment, 2)
                        ViewUtils.openPayWall(
                            fragment,
                            null,
                            launcher,
                            "banner",
                            3
                            )
                    }
                }

            }

            13 ->{
                val share = value as Boolean?
                if(share != null){
                    // The current daily record's id is stored as the pending check-in, and then
                    // the check-in event is cleared. This needs dailyRecordLive to hold a value,
                    // or it throws.
                    fragment.planViewModel.setPendingCheckInId(fragment.planViewModel.dailyRecordLive.value!!.dailyRecordID)
                    fragment.premiumViewModel.value.checkInEvent.postValue(null)
                }
            }


            else -> {
                // Modes below 0 or above 13 land here. A non-null string adjusts the check-in only
                // when ViewUtils.isActionAllowed accepts the fragment.
                val source = value as String?
                if (source != null) {
                    //Ajusta el check in del dia en el que se encuentra el usuario

                    if (ViewUtils.isActionAllowed(fragment, fragment)){

                        // The pending id that mode 13 sets is cleared only after adjustCheckIn
                        // runs, so a refused action leaves it pending.
                        fragment.mPlanViewmodel.adjustCheckIn(fragment.mPlanViewmodel.dailyRecordLive.value!!.dailyRecordID)
                        fragment.planViewModel.setPendingCheckInId(null)

                    }
                }
            }
        }
    }
}
