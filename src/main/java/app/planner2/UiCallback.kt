/*
 * Routes a one-argument callback to one of two dozen behaviours chosen by the integer kind. The
 * behaviours cover plan loading, list predicates, navigation and result handling, camera and
 * gallery flow, progress dialogs, scroll clamping and dashboard touch menus. Each branch first
 * casts target and the argument to the types that branch expects, so a mismatch fails with
 * ClassCastException. No state is kept between calls apart from target and kind, which are fixed
 * at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.planner2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment
import app.analytics.flags.UserSession
import app.ui.actions2.showAlertDialog
import app.diary.MealPlanBuilderActionLambda
import app.diary.MealPlanBuilderDayFragment
import app.diary.getMealPlanSetup
import app.diary.handleResponse
import app.diary.UiActionTask as ResponseAlertHandler
import app.dialogs2.PlanDialogFragment
import app.dialogs2.clearQuickRecordCoroutine
import app.dialogs2.ProgressDismissAction
import app.dialogs2.ProgressFinishAction
import app.dialogs2.ProgressPlanFragment
import app.dialogs2.ProgressDialogFragment
import app.dialogs2.StyledDialogFragment
import app.listeners.FeedActionListener
import app.scanner.ScanFoodLabelDialog
import app.tasks.MainThreadTask
import app.ui.meals.UpgradePromptDialog
import app.dashboard.DailyRecordFragment
import app.dashboard.DailyNutritionFragment
import app.dashboard.DashboardFragment
import app.dashboard.DashboardHeader
import app.dashboard.DashboardMenuAction
import app.plan.ui.FeedAdapter
import plan.ui.models.CopyMealData
import app.coroutines.SortComparator
import M0.a
import O1.h
import y0.a
import y0.b
import u0.j
import u0.k
import u0.o
import u0.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.roundToInt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Single-argument callback whose behaviour is selected by [kind]. */
class UiCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * The return type depends on the branch: a LiveData for kind 0; a Boolean for kinds 1, 2, 22
     * and the fallback; the clamped Float for kind 18; and Unit for the rest.
     */
    override fun invoke(o1: Any?): Any? {
        return when (kind) {
            // Builds a LiveData whose block runs on the IO dispatcher within the view model's
            // coroutine context. The block emits the plan for the given date once the LiveData
            // becomes active.
            0 -> { val date = o1 as Date; val planViewModel = target as PlanViewModel
                liveData(planViewModel.coroutineContext + Dispatchers.IO) { emit(planViewModel.getPlanForDate(date)) } }
            // This predicate is true when the argument's meal type id equals the target's meal
            // type id.
            1 -> ((o1 as CopyMealData).meal.mealTypeModel.id == (target as CopyMealData).meal.mealTypeModel.id)
            // The target is read as a nullable Int, so a null target matches only a client whose
            // timeOfSubscription() is also null. The client must also not be activated.
            2 -> { val client = o1 as ProductBillingClient; client.timeOfSubscription() == target as Int? && !client.isActivated }
            3 -> { val delta = o1 as Float
                val holder = target as u0.J_2
                val pageSize = holder.b.o()
                val state = holder.b
                // The division is skipped when pageSize is zero, giving 0 steps. For example,
                // delta 240 with o() returning 100 gives 2.4, which rounds to 2 steps added to
                // k().
                val steps = (if (pageSize != 0) delta / state.o() else 0f).roundToInt()
                val page = state.j(state.k() + steps)
                state.s.k(page)
                Unit }
            // Forwards the click only when the adapter has a listener; otherwise the click is
            // ignored.
            4 -> { val view = o1 as View
                val listener = (target as FeedAdapter).listener
                if (listener != null) (listener as FeedActionListener).onActionClicked()
                Unit }
            5 -> { val view = o1 as View; val fragment = target as ChangeProviderFragment
                if (fragment.activity?.intent?.getStringExtra("ARGS_HOME_SCREEN") == "validateIdentity") {
                    // Inside the identity-validation flow, reaching this destination closes the
                    // whole activity; any other destination just pops one screen.
                    if (fragment.findNavController().currentDestination?.id == 2131362922) fragment.activity?.finish() else fragment.findNavController().popBackStack()
                } else {
                    // Outside the identity-validation flow, a different destination id decides
                    // between finishing the activity and popping the back stack.
                    if (fragment.findNavController().currentDestination?.id == 2131362649) fragment.activity?.finish() else fragment.findNavController().popBackStack()
                }
                Unit }
            6 -> { val view = o1 as View; (target as ConfirmYourIdentityFragment).activity?.finish(); Unit }
            // Stores the updated user in the session, then may route the setup flow once.
            7 -> { val user = o1 as User; val activity = target as MealPlanBuilderActivity
                println("compare food userupdated")
                UserSession.currentUser = user
                // If getMealPlanSetup() is null or has an empty planId, the condition fails, so
                // the !! on the next line only runs on a non-null setup. Routing happens only
                // while rangeState is still null.
                if (!activity.sharedPreferences.getMealPlanSetup()?.planId.isNullOrEmpty() && activity.setupViewModel.rangeState.value == null) {
                    // Step 1 opens weight range selection, step 2 stays on the current screen, and
                    // any other step opens weight unit selection.
                    when (activity.sharedPreferences.getMealPlanSetup()!!.setupStep) {
                        1 -> activity.findNavController(R.id.mealPlanFragment_nav_host_fragment_activity_main).navigate(R.id.action_mealPlanFragment_nav_host_fragment_activity_main_to_selectWeightRangeFragment, null, null)
                        2 -> Unit
                        else -> activity.findNavController(R.id.mealPlanFragment_nav_host_fragment_activity_main).navigate(R.id.action_mealPlanFragment_nav_host_fragment_activity_main_to_selectWeightUnitFragment, null, null)
                    }
                    // Setting rangeState to true here, and in the else branch, means later user
                    // updates skip the navigation block.
                    activity.setupViewModel.rangeState.value = true
                }
                else activity.setupViewModel.rangeState.value = true
                Unit }
            8 -> { val response = o1 as Response<*>; val fragment = target as MealPlanBuilderDayFragment
                // Runs handleResponse in the fragment's lifecycle scope, so the coroutine is
                // cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch { fragment.handleResponse(response) }; Unit }
            // Invokes the lambda whatever the activity result contains.
            9 -> { val result = o1 as ActivityResult; (target as MealPlanBuilderActionLambda).invoke(); Unit }
            // A null uri does nothing and leaves the activity open.
            10 -> { val uri = o1 as Uri?; val activity = target as CameraDefaultActivity
                if (uri != null) {
                    // A missing intent or missing extra counts as false, which sends the uri back
                    // to the caller instead of scanning it.
                    if (activity.intent?.getBooleanExtra("SCAN_FOOD_LABEL", false) ?: false) {
                        val bundle = Bundle()
                        bundle.putString("IMAGE_TO_SCAN", uri.toString())
                        bundle.putString("SCAN_FOOD_LABEL_TYPE", "NUTRITION_INFO_IMAGE_SCANNED")
                        val dialog = ScanFoodLabelDialog()
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, "")
                    } else {
                        val result = Intent()
                        result.putExtra("ARGS_URI", uri.toString())
                        // -1 is Activity.RESULT_OK, so the caller receives the uri string under
                        // ARGS_URI.
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                }
                Unit }
            // Only a true value reacts; false events are ignored.
            11 -> { val fragment = target as CameraDefaultFragment; if (o1 as Boolean) {
                // The event is reset to false before the click, so it does not fire again on the
                // next observation.
                fragment.viewModel.value.openGalleryEvent.postValue(false)
                (fragment.binding!!.controls.container as ConstraintLayout).findViewById<ImageButton>(R.id.gallery_button)?.performClick()
            }; Unit }
            12 -> { (target as UpgradePromptDialog).launcher.launch(o1 as Intent, null); Unit }
            13 -> { val view = o1 as View; app.ui.actions2.ViewUtils.openPayWall(target as StyledDialogFragment, source = "FREETRIAL_FUTURE_DAY"); Unit }
            14 -> { val view = o1 as View; val fragment = target as PlanDialogFragment
                fragment.lifecycleScope.launch { clearQuickRecordCoroutine(fragment) }; Unit }
            // Handles progress updates whose success data is a Pair of a percentage and a
            // collection; a null response is ignored.
            15 -> { val response = o1 as Response<*>?; val frag = (target as ProgressPlanFragment)
                if (response != null) {
                    when (response) {
                        is Response.Success<*> -> { val data = response.data as Pair<*, *>
                            // Below 90 only the percentage text changes, so Pair(40, list) shows
                            // "40 %". From 90 upward the collection decides the outcome.
                            if ((data.first as Number).toInt() >= 90) { frag.binding!!.progressText.text = "${data.first} %"
                                if ((data.second as Collection<*>).isNotEmpty()) {
                                    // A non-empty collection shows an alert whose title is
                                    // formatted with its size. For example, Pair(95, listOf(a, b))
                                    // formats the title with "2".
                                    frag.showAlertDialog(AlertDialogObject(title = frag.getString(2132021520, (data.second as List<*>).size.toString()),
                                        messageString = "",
                                        positiveLabel = frag.getString(2132020076),
                                        onNegativeAction = ProgressDismissAction(frag, 0),
                                        onPositiveAction = ResponseAlertHandler(frag, response, 7)), false)
                                } else { frag.binding!!.animationView.setAnimation(2131951640); frag.binding!!.titleText.text = frag.getString(2132021757); frag.refreshPlanData(); frag.binding!!.progressText.text = "100 %"
                                    // An empty collection at 90 or above switches to the finished
                                    // animation and title, refreshes plan data, shows "100 %" and
                                    // closes the dialog.
                                    frag.dismiss() }
                            } else frag.binding!!.progressText.text = "${data.first} %"
                        }
                        is Response.Error -> {
                            // Errors show a cancelable alert with the failure text, and its
                            // positive action is ProgressDismissAction of kind 1.
                            frag.showAlertDialog(AlertDialogObject(title = frag.getString(2132021759),
                                messageString = response.failure.toString(),
                                iconRes = 2131232026,
                                positiveLabel = frag.getString(2132017212),
                                onPositiveAction = ProgressDismissAction(frag, 1),
                                isCancelable = true), false)
                            println(response.failure)
                        }
                    }
                }
                Unit }
            // Follows the same Pair rules as kind 15, but its alert adds a negative label and uses
            // ProgressFinishAction and handler kind 8.
            16 -> { val response = o1 as Response<*>?; val frag = (target as ProgressPlanFragment)
                if (response != null) {
                    when (response) {
                        is Response.Success<*> -> { val data = response.data as Pair<*, *>
                            if ((data.first as Number).toInt() >= 90) {
                                frag.binding!!.progressText.text = "${data.first} %"
                                // An empty collection calls notifyCompleted() and dismisses
                                // without setting the text to "100 %".
                                if ((data.second as Collection<*>).isNotEmpty()) {
                                    frag.showAlertDialog(AlertDialogObject(title = frag.getString(2132021520, (data.second as List<*>).size.toString()),
                                        messageString = "",
                                        positiveLabel = frag.getString(2132020076),
                                        negativeLabel = frag.getString(2132017559),
                                        onNegativeAction = ProgressFinishAction(frag, 0),
                                        onPositiveAction = ResponseAlertHandler(frag, response, 8)), false)
                                } else { frag.notifyCompleted(); frag.dismiss() }
                            } else frag.binding!!.progressText.text = "${data.first} %"
                        }
                        is Response.Error -> {
                            // The error alert matches kind 15 except that its positive action is
                            // ProgressFinishAction of kind 1.
                            frag.showAlertDialog(AlertDialogObject(title = frag.getString(2132021759),
                                messageString = response.failure.toString(),
                                iconRes = 2131232026,
                                positiveLabel = frag.getString(2132017212),
                                onPositiveAction = ProgressFinishAction(frag, 1),
                                isCancelable = true), false)
                            println(response.failure)
                        }
                    }
                }
                Unit }
            17 -> { val receiver = o1 as SemanticsPropertyReceiver
                receiver.h(M0.U_2.c, M0.T_2(y0.Q_2.Cursor, (target as M0.o_2).a(), M0.S_2.Middle, true))
                Unit
            }
            // Returns the delta actually applied, which can be smaller than the one requested.
            18 -> { var delta = o1 as Float; val position = target as y0.B0_2
                // Limits the scroll so the offset stays between 0 and the maximum
                val offset = position.a
                val newOffset = offset.i() + delta
                val maximum = position.b
                // For example, with i() at 80, maximum.i() at 100 and delta 30, the new value 110
                // overshoots, so delta becomes 20. With i() at 10 and delta -25, delta becomes
                // -10.
                if (newOffset > maximum.i()) {
                    delta = maximum.i() - offset.i()
                } else if (newOffset < 0f) {
                    delta = -offset.i()
                }
                offset.k(offset.i() + delta)
                delta
            }
            // Finishes the activity, running a reverse shared-element transition first if one is
            // set.
            19 ->{ val view = o1 as View; (target as MealItemFullScreenPhotoActivity).supportFinishAfterTransition(); Unit }
            // A null plan leaves the header unchanged.
            20 -> { val data = o1 as PlanData?; val header = target as DashboardHeader
                if (data != null) {
                    Log.d("CALENDA_HEADER_PAGE", "planData")
                    // The !! throws if currentWeekIndex() returns null, and the list index throws
                    // if it is out of range. The records are sorted with SortComparator(16) before
                    // being passed to updateWeek.
                    header.updateWeek(data.dailyRecordsByWeek[header.currentWeekIndex()!!].dailyRecordPlanData.sortedWith(SortComparator(16))
                        .map { it.record }) }
                Unit }
            21 -> { (target as DashboardFragment).resultLauncher.launch(o1 as Intent, null); Unit }
            // A touch listener for DailyRecordFragment: every handled action hides the menu, and
            // ACTION_UP also opens the options menu on menuAnchor.
            22 -> { val event = o1 as MotionEvent
                val frag = (target as DailyRecordFragment)
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("MAINDASHBOARD action down")
                        frag.hostActivity().planViewModel!!.setMenuVisible(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        println("MAINDASHBOARD action_move")
                        frag.hostActivity().planViewModel!!.setMenuVisible(false)
                    }
                    MotionEvent.ACTION_UP -> {
                        println("MAINDASHBOARD action up")
                        frag.hostActivity().planViewModel!!.setMenuVisible(false)
                        frag.requireContext()
                        frag.showOptionsMenu(frag.binding!!.menuAnchor)
                        // MainThreadTask(26) runs on the main looper 500 ms after the menu opens.
                        Handler(Looper.getMainLooper()).postDelayed(
                            MainThreadTask(26),
                            500L
                        )}
                    MotionEvent.ACTION_SCROLL -> {
                        println("MAINDASHBOARD ACTION_SCROLL")
                        frag.hostActivity().planViewModel!!.setMenuVisible(false)
                    }
                    MotionEvent.ACTION_BUTTON_PRESS -> {
                        println("MAINDASHBOARD ACTION_BUTTON_PRESS")
                        frag.hostActivity().planViewModel!!.setMenuVisible(false) }
                }
                // Returning true consumes the event, which Android requires after ACTION_DOWN for
                // the later MOVE and UP events to reach this listener.
                true
            }
            else -> { val event = o1 as MotionEvent
                val frag = (target as DailyNutritionFragment)
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            println("MAINDASHBOARD action down")
                            frag.hostActivity().planViewModel!!.setMenuVisible(false)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            println("MAINDASHBOARD action_move")
                            frag.hostActivity().planViewModel!!.setMenuVisible(false)
                        }
                        MotionEvent.ACTION_UP -> {
                            println("MAINDASHBOARD action up")
                            frag.hostActivity().planViewModel!!.setMenuVisible(false)
                            frag.requireContext()
                            val menuAnchor = frag.binding!!.composeView
                            // The first menu item's label depends on whether the metric
                            // preferences report kJ.
                            val unitPreference = frag.getString(if (frag.mUserViewModel!!.preferences!!.metricPreferences.isKj()) 2132019270 else 2132017550)!!
                            val menuDisplayMode = (if (frag.hostActivity().sharedPreferencesDraleto!!.isShowOldDashboard()) frag.getString(2132021807) else frag.getString(2132021803))!!
                            val menuItems = listOf(
                                PopupMenuItem(0, unitPreference, -1, DashboardMenuAction(frag, 1), true, false, false, false, null, null),
                                PopupMenuItem(0, frag.getString(2132019453), -1, DashboardMenuAction(frag, 2), true, false, false, false, null, null),
                            )
                            // The session origin is passed to trackOrigin before the popup is
                            // built and shown.
                            frag.trackOrigin(UserSession.origin)
                            val context: Context = frag.requireContext()
                            frag.showPopupMenu(context, menuItems, menuAnchor)
                            Handler(Looper.getMainLooper()).postDelayed(
                                MainThreadTask(26),
                                500L
                            )
                        }
                        // Unlike the other actions, cancel clears isDashboardMenuOpen on the
                        // fragment's own plan view model.
                        MotionEvent.ACTION_CANCEL -> {
                            println("MAINDASHBOARD action cancel")
                            frag.mPlanViewmodel.isDashboardMenuOpen.value = false
                        }
                        MotionEvent.ACTION_SCROLL -> {
                            println("MAINDASHBOARD ACTION_SCROLL")
                            frag.hostActivity().planViewModel!!.setMenuVisible(false)
                        }
                        MotionEvent.ACTION_BUTTON_PRESS -> {
                            println("MAINDASHBOARD ACTION_BUTTON_PRESS")
                            frag.hostActivity().planViewModel!!.setMenuVisible(false)
                        }
                    }
                    // The event is consumed for every action, including those that match no case.
                    true
                }

        }
    }

    /**
     * Delegates with kind fixed to 3, so invoke always takes the step-rounding branch with this
     * target.
     */
    constructor(target: u0.J_2, listener: l0.i1_2) : this(target, 3)

}
