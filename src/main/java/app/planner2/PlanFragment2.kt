package app.planner2

import actions.ActionListener
import app.dispatch4.MultiRoleAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.F_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanBinding
import app.util.dates.AppUtils
import app.meal.suggestions.RecyclerScrollListener
import app.plan.ui.PlanAdapter
import app.sync.EventLogger
import app.ui.actions2.ViewUtils
import app.ui.fragments.AppCountDownTimer
import badges.BadgeStateStore
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import exercise.ExerciseActionListener
import priveria.coroutines.PriveRiaViewModel
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import observers.observeLiveData
import app.paywall2.PaywallViewModel
import plan.ui.models.CopyMealData
import app.exercises.PlanExerciseViewModel
import plansync.PlanSyncViewModel
import prefs.saveBoolean
import records.DailyRecordActionListener
import resources.StringResources
import app.dialog.ShareAsTemplateViewModel
import app.coroutines.RecordSource
import app.importdata.ui.DefaultValueSupplier
import utils.CommonUtils
import utils.PermissionsManager
import java.util.Date

// Planner screen fragment.
class PlanFragment2 : BasePlannerFragment(),
    ActionListener, ExerciseActionListener, DailyRecordActionListener {

    private lateinit var binding: PlanBinding

    var dailyRecord: DailyRecord? = null
    private var dailyRecordObserver: PlannerObserver? = null
    private var alertDialog: PlannerObserver? = null
    private var plannerObserver: PlannerObserver? = null
    private var syncObserver: PlannerObserver? = null
    private var scrollObserver: PlannerObserver? = null
    private var dialogObserver: PlannerObserver? = null
    private var updateObserver: PlannerObserver? = null
    private lateinit var commonUtils: CommonUtils
    lateinit var nutrientBinder: PermissionsManager

    lateinit var bottomSheetStateManager: BottomSheetStateManager
    private var mealTrackerObserver: PlannerObserver? = null

    lateinit var analyticsManager: EventLogger

    /**
     * activityViewModels scopes these to the host activity, so state such as scrollFraction is
     * shared with other fragments of that activity.
     */
    private val plannerViewModel by activityViewModels<PlanViewModel>()
    private val mealRecordViewModel by activityViewModels<PaywallViewModel>()
    private val goalViewModel by activityViewModels<PriveRiaViewModel>()
    private val billingViewModel by activityViewModels<ConfigurationPlanViewModel>()
    private val chatViewModel by activityViewModels<CheckInViewModel>()
    private val foodSearchViewModel by activityViewModels<PlanExerciseViewModel>()
    private val mealTrackerViewModel by activityViewModels<DatabaseViewModel>()
    private val userViewModel by activityViewModels<HomeViewModel>()
    private val planStateViewModel by activityViewModels<PlanSyncViewModel>()
    private val activityViewModel by activityViewModels<FastingViewModel>()
    private val shoppingViewModel by activityViewModels<ShareAsTemplateViewModel>()
    private val subscriptionViewModel by activityViewModels<BadgeStateStore>()

    private val pendingMeals = mutableListOf<Meal>()
    private val mealItems = mutableListOf<MealItemAdapter>()

    private val contextMenuHelper = AppCountDownTimer(this)
    var itemTouchHelper: F_2? = null
    /**
     * Launchers are registered as field initializers because AndroidX only allows
     * registerForActivityResult before the fragment reaches STARTED. Each one gets its own
     * ResultCallback selector value.
     */
    val coachLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 5
    )
    )
    private val mealDateHelper = lazy(DialogActionHandler(
        this, 4
    )
    )
    private val sharedTextHelper = lazy(DefaultValueSupplier(2))

    val launcher = registerForActivityResult(X(false), ResultCallback(
        this, 12
    )
    )
    val cameraLauncher2 = registerForActivityResult(X(false), ResultCallback(
        this, 0
    )
    )

    val exerciseLevelLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 1
    )
    )


    val barcodeLauncher =
        this.registerForActivityResult(X(false), ResultCallback(
            this, 2
        )
        )

    val activityLauncher = this.registerForActivityResult(X(false), MultiRoleAdapter(23))
    val compareLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 3
    )
    )

    private var isScrollLocked = false
    private val scanCountdown = HowManyMealsComponent(3000, 1000)

    private val deleteLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 4
    )
    )

    val cameraLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 6
    )
    )


    private val pelneTecLauncher = registerForActivityResult(X(false), ResultCallback(
        this, 7
    )
    )
    val permissionLauncher = registerForActivityResult(X(false), ResultCallback(
        this, 8
    )
    )
    private var isReceiverRegistered = false

    val exportLauncher =
        registerForActivityResult(X(false), ResultCallback(this, 9))



    private val scrollDecoration = RecyclerScrollListener(this, 8)


    // cache of last values to avoid duplicate state writes
    private var lastScrollFraction: Float = -1f
    /**
     * -1 lies outside the 0..1 range, so the first updateScrollState call always writes both
     * values.
     */
    private var lastFabFraction: Float = -1f

    // constant offsets in px
    private val collapsedOffsetPx = ViewUtils.dpToPx(125f)
    /**
     * This is the 75dp distance between the 200dp expanded and 125dp collapsed anchor positions.
     * It must stay positive because it is the divisor in updateScrollState.
     */
    private val scrollRangePx = ViewUtils.dpToPx(200f) - collapsedOffsetPx

    var scrollProgress = 0f
    private var bannerListener: PlanAdapter? = null

    private var onboardingDialog: PlannerObserver? = null
    private var mealMenuPopup: PopupWindow? = null
    private var itemMenuPopup: PopupWindow? = null
    private var foodPopup: PopupWindow? = null
    private var breakfastSection: ObserverAdapter? = null
    private var lunchSection: ObserverAdapter? = null
    private var helpPopup: PopupWindow? = null
    private var waterDialog: PlannerObserver? = null

    private val resultLauncherAmount =
        registerForActivityResult(
            X(false), ResultCallback(this, 10)
        )

    private val extraResultLauncher =
        registerForActivityResult(
            X(false), ResultCallback(this, 11)
        )

    companion object {

        // Counts planner deletions in a rolling window of daysInterval days. It returns true at
        // most once per window, on the call where the count reaches maxCount. When shouldShow is
        // false, nothing is read or written.
        fun shouldShowChangeTypeAlert(context: Context, shouldShow: Boolean): Boolean {
            if (shouldShow) {
                val sharedPref = StringResources.getDefaultPreferences(context)
                val maxCount = 40
                val daysInterval = 7
                var deleteCount = sharedPref.getInt("countItemsPlanificadorDelete", 0)
                var isAlertChangeTypeOfPlan = sharedPref.getBoolean("isShownAlertChangeTypeOfPlan", false)
                // A stored value of 0 means no first-deletion date has been saved yet.
                val dateFirstDeleteItemPlannerAux = sharedPref.getLong("dateFirstDeleteItemPlanner", 0) // Milisegundos como Long
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: dateFirstDeleteItemPlannerAux - ", dateFirstDeleteItemPlannerAux.toString())
                val dateFirstDeleteItemPlanner = Date().apply {
                    if (dateFirstDeleteItemPlannerAux > 0) {
                        time = dateFirstDeleteItemPlannerAux
                    } else {
                        // With no stored date, this call's time becomes the window start and is
                        // saved, so the next call measures from here.
                        sharedPref.edit().putLong("dateFirstDeleteItemPlanner", time).apply()
                    }
                }
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: dateFirstDeleteItemPlanner - ", dateFirstDeleteItemPlanner.toString())
                val currentDate = Date()
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: diff days - ", AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner).toString())
                // Verificar si han pasado más de daysInterval días desde la primera eliminación
                if (AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner) >=daysInterval) {
                    // Resetear el contador y la fecha ya que han pasado más de daysInterval días
                    dateFirstDeleteItemPlanner.time = currentDate.time
                    // Seven or more whole days have passed, so a new window starts now with the
                    // counter and the shown flag cleared. This call then counts as deletion 1.
                    sharedPref.edit().putLong("dateFirstDeleteItemPlanner", dateFirstDeleteItemPlanner.time).apply()
                    sharedPref.edit().putInt("countItemsPlanificadorDelete", 0).apply()
                    sharedPref.edit().putBoolean("isShownAlertChangeTypeOfPlan", false).apply()
                    deleteCount = 0
                    isAlertChangeTypeOfPlan =false
                }else if(AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner) <0){
                    // The stored start lies in the future, for example after the device clock was
                    // moved back. The window restarts now and the flag is cleared, but the
                    // existing counter is kept.
                    dateFirstDeleteItemPlanner.time = currentDate.time
                    sharedPref.edit().putLong("dateFirstDeleteItemPlanner", dateFirstDeleteItemPlanner.time).apply()
                    sharedPref.edit().putBoolean("isShownAlertChangeTypeOfPlan", false).apply()
                    isAlertChangeTypeOfPlan = false
                }

                // Incrementar el contador de eliminaciones
                deleteCount++

                // Verificar si la cantidad de eliminaciones ha alcanzado el umbral o más
                if (deleteCount >= maxCount && !isAlertChangeTypeOfPlan) {
                    // Only the flag is persisted on this path, not the incremented count. With 39
                    // stored, this call returns true and 39 stays stored. The next call reaches 40
                    // again, returns false because the flag is set, and saves 40.
                    sharedPref.saveBoolean("isShownAlertChangeTypeOfPlan", true)
                    // Mostrar el AlertDialog
                    return true
                } else {

                    Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: ",deleteCount.toString())
                    // Guardar el contador actualizado
                    sharedPref.edit().putInt("countItemsPlanificadorDelete", deleteCount).apply()
                }
                // Below the threshold, or already shown in this window, the new count is saved and
                // no alert is requested.
                return false
            }
            return false
        }

        // Maps the list position to scrollFraction, where 1 means expanded at the top and 0 means
        // fully collapsed. The FAB alpha is its inverse. The vm flag forces a write and a
        // refreshScrollState call even when nothing changed.
        fun updateScrollState(fragment: PlanFragment2, rv: RecyclerView, vm: Boolean) {
            // Does nothing for layout managers other than LinearLayoutManager.
            val lm = rv.layoutManager as? LinearLayoutManager ?: return

            // 1) todavía no hay scroll → no colapsa nada
            val isAtTop = !rv.canScrollVertically(-1)

            val scrollFraction = if (isAtTop) {
                1f
            } else {
                // The anchor row is at adapter position 6 when extra header items are present,
                // otherwise at position 1.
                val firstVisible = fragment.getPreferences().hasExtraHeaderItems()
                    .let {
                        if (it) {
                            6
                        } else {
                            1
                        }
                    }
                // The anchor row's bottom edge is interpolated across scrollRangePx. For example,
                // a bottom of collapsedOffsetPx + scrollRangePx/2 gives 0.5. The result is clamped
                // to 0..1.
                val vh = lm.findViewByPosition(firstVisible)
                if (vh != null) {
                    ((vh.bottom.toFloat() - fragment.collapsedOffsetPx) / fragment.scrollRangePx)
                        .coerceIn(0f, 1f)
                } else {
                    // si no está visible → invertimos la lógica
                    if (lm.findFirstVisibleItemPosition() > firstVisible) 0f else 1f
                }
            }
            val fabAlpha = 1f - scrollFraction

            // recalcula solo si cambió el fraction
            if (scrollFraction != fragment.lastScrollFraction || fabAlpha != fragment.lastFabFraction || vm) {
                fragment.lastScrollFraction = scrollFraction
                fragment.lastFabFraction = fabAlpha
                if(vm){
                    fragment.plannerViewModel.refreshScrollState()
                }
                fragment.plannerViewModel.scrollFraction.value =
                    scrollFraction
                // fabFraction is written when it changed, and also whenever it is 1. This re-emits
                // full alpha even if the LiveData already holds 1.
                if (fragment.plannerViewModel.fabFraction.value != fabAlpha || fabAlpha == 1f) {
                    fragment.plannerViewModel.fabFraction.value =
                        fabAlpha
                }

            }
        }


        // When the one-week deactivation preference is set and the user is not premium, this shows
        // the plan-expired dialog and returns without loading the record. getCurrentUser() must be
        // non-null here or the !! throws.
        fun openRecord(dailyRecord: DailyRecord, fragment: PlanFragment2) {
            if (fragment.getPreferences().preferences.getBoolean("SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK",false)){
                if (!fragment.getCurrentUser()!!.isPremium){
                    val customDialog = Dialog(fragment.requireContext())
                    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    customDialog.setContentView(R.layout.custom_alert_dialog_for_plan_expired)
                    customDialog.window?.setBackgroundDrawable(0.toDrawable())

                    customDialog.show()

                    val okButton = customDialog.findViewById<Button>(R.id.buttonOk)
                    val cancelTextView =
                        customDialog.findViewById<TextView>(R.id.textViewCancel)

                    okButton.setOnClickListener {
                        fragment.goPayment("Purchase options")
                        customDialog.dismiss()
                    }

                    cancelTextView.setOnClickListener {
                        customDialog.dismiss()
                    }
                    return
                }
            }

            // Skips the call while a load is already running, so repeated taps start only one
            // fetch.
            if (fragment.plannerViewModel.isLoadingDailyRecord) {
                return
            }
            // The navigating state is set before the fetch starts. The observer attached below is
            // tied to the view lifecycle, so results arriving after the view is destroyed are not
            // delivered.
            ViewUtils.isNavigating(fragment, true)
            val fetch = fragment.plannerViewModel.fetchDailyRecordData(
                dailyRecord, autoRegister = true, isEducationalPlaner = false, shoppingItems = null, fragment.lifecycle, 7,
                source = if (fragment.plannerViewModel.isFromOnboarding) {
                    RecordSource.ONBOARDING
                } else RecordSource.AUTOMATIC
            )
            observeLiveData(
                fetch, fragment.viewLifecycleOwner,
                PlannerObserver(
                    fragment, 20
                )
            )
        }
    }


    override fun copyFromYesterday(copyFromYesterdayData: CopyMealData) {
        // The copy-from-yesterday banner item for this meal type is removed before the copy
        // starts, so it is not shown again while the copy runs.
        bannerListener?.removeCopyFromYesterdayItem(copyFromYesterdayData.meal.mealTypeModel.id)

        // Requires a loaded currentDailyRecord. A null value throws through the !! below.
        val fetch =
            plannerViewModel.copyFromYesterdayBlock(
                copyFromYesterdayData,
                plannerViewModel.currentDailyRecord.value!!.realRegistrationDate
            )
        observeLiveData(fetch, this.viewLifecycleOwner, ObserverCallback(this, copyFromYesterdayData, 0))
    }

    fun openPelneTec(meal: Meal) {
        // Launches only when navigation is allowed and the view is at least RESUMED. Taps during
        // transitions or after onPause are dropped instead of queued.
        if (ViewUtils.isSafeToNavigate(this, this) && this.viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )) {
            val intent = Intent(requireContext(), PelneTecActivity::class.java)
            intent.putExtra("ARGS_SELECTED_MEAL", meal)
            intent.putExtra("ARGS_CURRENT_DAILY_RECORD", dailyRecord)
            pelneTecLauncher.launch(intent, null)
        }
    }

    /**
     * Gives haptic feedback if the user enabled vibration, then reloads the planner data.
     */
    override fun onClick(v: View?) {
        ViewUtils.vibrateIfEnabled(this, this.getPreferences().isPhoneVibrationEnabled())
        loadPlannerData()
    }


}
