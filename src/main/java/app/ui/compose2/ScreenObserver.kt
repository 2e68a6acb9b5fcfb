/*
 * Routes LiveData emissions for many unrelated screens through one Observer, with the integer kind
 * choosing which branch of onChanged handles each value. The three untyped slots owner, source and
 * holder carry the objects a branch needs, and that branch casts them, and the emitted value, to
 * the types it expects. A mismatched pairing of kind and objects is not caught at construction and
 * only fails with a ClassCastException on the first emission. Branches update views, write
 * preferences, launch activities, dialogs or sheets, and some start further LiveData observations.
 * Kinds 16 and 18 go to private helpers, and every kind other than 0 to 18 takes the fasting
 * branch.
 */
package app.ui.compose2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.bumptech.glide.r
import com.google.android.material.imageview.ShapeableImageView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import app.planner2.PlanFragment2
import app.planner2.getCurrentUser
import app.planner2.adapter
import app.plan.ui.updateMealItemWithOtherClass
import app.mealplan.MealPlanAdapter.Companion.updateMealItem
import app.planner2.getPreferences
import app.planner2.menuSharedViewModel
import app.planner2.PlannerObserver as PlanFragmentObserver
import app.data.LocalDataCleaner
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import app.dialogs2.SpinnerFragment
import app.diary.MealPlanBuilderDayFragment
import app.diary.PlanChangeObserver
import app.errors.getFailureText
import app.extensions.days
import app.extensions.isAttached
import app.extensions.monthName
import app.extensions.openActivity
import app.ui.actions2.scrollToItem
import app.ui.actions2.setVisible
import app.extensions.showDialog
import app.ui.actions2.showLoading
import app.ui.extensions.showSnackbar
import app.ui.actions2.showToast
import app.ui.actions2.showToastLong
import app.fasting.FastingFragment
import app.fasting.FastingLiveNotification
import app.delegate.ImageOptions
import app.locale.SearchSource
import analytics2.CrashLogger
import app.macros.PercentInputController
import meals.AppUtils as MealsUtils
import app.onboarding.ActivityListener
import app.paywall2.PaywallViewModel
import app.planner2.PlanAdapterBannerData as MealWrapper
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import app.pushnotification.sheet.HomeViewModel
import app.meals.RepetitiveMealsFragment
import app.restore.DeleteType
import app.serialization.JsonUtils
import app.teams.InactiveMembersViewHolder
import app.teams.MemberItem
import app.teams.MembersAdapter
import app.chat.ui.toTitleCase
import app.ui.helpers2.ChartLayout
import app.compose.util.ComposeNodeUpdater.createBundle
import app.livedata.observeLiveData
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The meaning and type of owner, source and holder depend entirely on kind, so a new branch must
 * document its own slot layout. Any kind outside 0 to 18 falls to the final else branch, which
 * expects a FastingFragment, a View and a Fast.
 */
class ScreenObserver(
    @JvmField val owner: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Builds a kind 1 observer. The slots are reordered: context goes to owner, params to source
     * and action to holder, which matches the casts in branch 1.
     */
    constructor(params: ComposeParams, action: SyncToggleAction, context: Context) : this(context, params, action, 1)

    /**
     * Builds a kind 11 observer. The context goes to owner, the fragment to source and the meal to
     * holder, as branch 11 reads them.
     */
    constructor(fragment: PlanFragment2, context: Context, meal: Meal) : this(context, fragment, meal, 11)

    /**
     * The casts below are unchecked because the slots are typed Any?. Generic element types such
     * as List<DailyRecord> are erased, so a wrong element type only fails later, when an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each branch reads value as the type its LiveData emits: a Response for most kinds, and a
        // DailyRecord, User, Boolean, String or TemporaryDiscount for others.
        when (kind) {
            // Kind 0: owner is a Context, source a ComposeParams and holder a Button. The value is
            // a Response whose success data is a Boolean.
            0 -> {
                val context = owner as Context
                val params = source as ComposeParams
                // The cast requires a Button, but only View properties are used afterwards.
                val button5: View = holder as Button
                when (val r = value as Response<*>) {
                    is Response.Success -> {
                        // Throws if the success data is null or not a Boolean. True leads to the
                        // restart path and false to the informational dialog.
                        if (r.data as Boolean) {
                            // The clear runs in a new IO scope that no lifecycle owns. It is not
                            // awaited, so it runs alongside the activity switch below and keeps
                            // running after this activity finishes.
                            CoroutineScope(Dispatchers.IO).launch {
                                LocalDataCleaner.clear(context)
                            }
                            // The extra is set on the OnBoardingActivity intent before it is
                            // started, because extras added after startActivity are not delivered.
                            val intent = Intent(context, OnBoardingActivity::class.java)
                            intent.putExtra("ARGS_DO_NOT_SHOW_WELCOME_BACK", true)
                            // setResult must come before finish for result code 20 to reach the
                            // caller. params.fragment must be non-null here, because the next line
                            // dereferences it with !!.
                            params.fragment?.activity?.setResult(20)
                            params.fragment!!.startActivity(intent)
                            params.fragment!!.activity?.finish()
                        } else {
                            // Every value this dialog uses comes from the same fragment, so the
                            // fragment must still be attached for getString to resolve.
                            val fragment = params.fragment!!
                            val title = params.fragment!!.getString(2132018312)
                            val message = params.fragment!!.getString(2132018311)
                            val positive = params.fragment!!.getString(2132018959)
                            fragment.showDialog(
                                AlertDialogObject(
                                    title,
                                    message,
                                    positiveButton = positive,
                                    cancelable = true
                                )
                            )
                        }
                        // The button is made fully opaque and enabled again in both the success
                        // and the error outcome, so it ends up usable whichever way the response
                        // goes.
                        button5.alpha = 1f
                        button5.isEnabled = true
                    }
                    is Response.Error -> {
                        button5.alpha = 1f
                        button5.isEnabled = true
                    }
                }
            }

            // Kind 1: owner is a Context, source a ComposeParams and holder the SyncToggleAction
            // that runs after a successful request.
            1 -> {
                val params = source as ComposeParams
                val action = holder as SyncToggleAction
                val context = owner as Context
                when (value as Response<*>) {
                    is Response.Success -> {
                        // Cooking mode is switched off only if the preferences object exists. The
                        // action runs either way, after the write has been requested.
                        params.sharedPreferencesDraleto?.setCookingMode(false)
                        action.invoke()
                    }
                    is Response.Error -> {
                        // The toast text comes from the owner context, and the toast is shown
                        // through params.fragment, which must be non-null.
                        params.fragment!!.showToast(context.getString(2132017282))
                    }
                }
            }

            // Kind 2: the emitted value is ignored. owner and source are Ref.ObjectRef holders, so
            // the view model read here is whatever element they hold at emission time, not at
            // construction.
            2 -> {
                ((owner as Ref.ObjectRef<*>).element as PaywallViewModel).setLoading(true)
                // The loading state is set to true even when no HomeViewModel is present and no
                // purchase gets processed.
                val homeViewModel = (source as Ref.ObjectRef<*>).element as HomeViewModel?
                if (homeViewModel != null) {
                    // purchase.products.first() throws NoSuchElementException if the purchase
                    // lists no products. Only the first product id is passed on, together with the
                    // fixed plan label and an empty completion callback.
                    val purchase = holder as Purchase
                    homeViewModel.processPurchase(purchase, purchase.products.first(), "family_plan", null) {
                    }
                }
            }

            // Kind 3: the value is a nullable TemporaryDiscount. owner is the loading fragment,
            // source the onboarding data and holder the Intent to open for non-premium users.
            3 -> {
                val discount = value as TemporaryDiscount?
                val fragment = owner as InitialOnboardingMealPlanLoadingFragment
                val data = source as OnBoardingUserDataPersonal
                val redir = holder as Intent
                // userLiveData must already hold a user; the !! throws otherwise.
                val loginUser = fragment.viewModel.userLiveData.value!!
                println("loginUser" + loginUser.isPremium)
                // The discount and no-discount paths differ only in the third ActivityListener
                // argument, 0 or 1. For example, with a discount and a non-premium user, redir
                // opens with listener code 0 and the current activity finishes.
                if (discount != null) {
                    val user = fragment.viewModel.userLiveData.value
                    if (user != null && !user.isPremium) {
                        println("temporary disccount" + data.objectiveData.redoDiet)
                        fragment.openActivity(redir, ActivityListener(fragment, redir, 0), "AFTER_ONBOARDING", 2)
                        fragment.activity?.finish()
                    } else {
                        // A premium user skips the intent and goes to the menu, whether or not a
                        // discount exists.
                        fragment.navigateToMenu()
                    }
                } else {
                    val user = fragment.viewModel.userLiveData.value
                    if (user != null && !user.isPremium) {
                        fragment.openActivity(redir, ActivityListener(fragment, redir, 1), "AFTER_ONBOARDING", 2)
                        fragment.activity?.finish()
                    } else {
                        fragment.navigateToMenu()
                    }
                }
            }

            // Kind 4: the value is the saved DailyRecord, or null, in which case nothing happens.
            // source is the list of chosen days and holder is the date compared against the
            // fragment's current date.
            4 -> {
                val r = value as DailyRecord?
                val frag = owner as RepetitiveMealsFragment
                val days = source as ArrayList<*>
                val thereOk = holder as Date
                if (r != null) {
                    // Picks the mealUID of the first item from the first list that yields one,
                    // checked in the order food, recipe, quick and planner food items. An item
                    // with a null mealUID lets the search move on to the next list.
                    var nameMeal: String? = null
                    frag.position?.let {
                        // frag.position must index into repetitiveMeals, or this throws
                        // IndexOutOfBoundsException.
                        val mealItem = frag.repetitiveMeals[it]
                        if (nameMeal == null) {
                            nameMeal = mealItem.foodItems.firstOrNull()?.mealUID
                        }
                        if (nameMeal == null) {
                            nameMeal = mealItem.recipeItems.firstOrNull()?.mealUID
                        }
                        if (nameMeal == null) {
                            nameMeal = mealItem.quickItems.firstOrNull()?.mealUID
                        }
                        if (nameMeal == null) {
                            nameMeal = mealItem.plannerFoodItems.firstOrNull()?.mealUID
                        }
                    }
                    // With clearWeekDays set, the edited entry loses all its week days before the
                    // per-meal day removal below.
                    if (frag.clearWeekDays) {
                        frag.position?.let {
                            frag.repetitiveMeals[it].weekDays.clear()
                        }
                    }
                    // Removes the currently selected days from every entry with this mealId, so
                    // one day is not assigned twice. This runs before the new model is added, so
                    // the new entry keeps its days.
                    frag.repetitiveMeals.forEach {
                        if (it.mealID == frag.mealId) {
                            it.weekDays.removeAll(frag.getDays().toList())
                        }
                    }
                    // Entries with a null mealID are dropped before saving.
                    frag.repetitiveMeals.removeIf { it.mealID == null }
                    // A new entry is appended only when at least one day was chosen. An empty
                    // selection leaves the meal unassigned.
                    if (days.isNotEmpty()) frag.repetitiveMeals.add(
                        frag.repetitiveMeal.toModel(frag.mealId)
                    )

                    // The list is persisted only after every mutation above has run, so the stored
                    // JSON matches the in-memory list.
                    frag.preferences.setRepetitiveMealUserList(JsonUtils.toJsonString(frag.repetitiveMeals))
                    // An empty selection with clearWeekDays shows the removal message built from
                    // daysSelected. A non-empty selection shows the message built from the chosen
                    // days. An empty selection without clearWeekDays shows no toast.
                    if (days.isEmpty() && frag.clearWeekDays) {
                        val daysSelected = frag.daysSelected
                        frag.showToastLong(
                            frag.getString(
                                2132020745,
                                frag.requireContext().days(daysSelected)
                            )
                        )
                    } else if (days.isNotEmpty()) {
                        frag.showToastLong(
                            frag.getString(
                                2132020746,
                                frag.requireContext().days(days)
                            )
                        )
                    }
                    nameMeal?.let {
                        // removeMealUid runs on the main looper 300 ms later, not synchronously.
                        // It needs nameMeal to have been found above.
                        Handler(Looper.getMainLooper()).postDelayed({
                            frag.removeMealUid(it)
                        }, 300)
                    }

                    // The reload runs in a new IO scope that the fragment's lifecycle does not
                    // own, so it can outlive the dialog that is dismissed below.
                    CoroutineScope(Dispatchers.IO).launch {
                        frag.reloadData()
                    }

                    frag.binding!!.progress.setVisible(false)

                    frag.binding!!.save.alpha = 1f
                    frag.binding!!.save.isEnabled = true
                    // Both dates are cut to the start of their day, so only the calendar day
                    // counts. For example, with the current date today at 18:00 and thereOk today
                    // at 08:00, both become today 00:00, the check passes and the record's
                    // defaults are applied; a thereOk of tomorrow skips this.
                    if (frag.currentDate().startOfDay() >= thereOk.startOfDay()) {
                        frag.planViewModel?.setDailyRecordDefaults(r)
                    }

                    // The dialog is made cancelable again before it is dismissed. The dismiss only
                    // happens when the fragment is shown as a dialog.
                    frag.dialog?.setCancelable(true)
                    if (frag.showsDialog) {
                        frag.dismiss()
                    }
                }
            }

            // Kind 5: owner is the ProgressBar, source the WaitingRoomTeams fragment and holder a
            // block to run on success. The progress bar is hidden in both outcomes.
            5 -> {
                val progressBar = owner as ProgressBar
                val fragment: BaseFragment = source as WaitingRoomTeams
                val codeBlock = holder as () -> Unit
                val r = value as Response<*>
                progressBar.setVisible(false)
                when (r) {
                    is Response.Success -> {
                        // Both attachment and a true success value are required. The block runs
                        // before any navigation, so it acts while the waiting room is still the
                        // current destination.
                        if (fragment.isAttached(fragment) && r.data as Boolean) {
                            codeBlock.invoke()
                            val currentDestinationId = fragment.findNavController().currentDestination?.id
                            // The ids are compared as strings, which matches comparing the Int
                            // values. A missing destination becomes "null" and never matches.
                            // Navigating an action from a different destination would make the
                            // NavController throw, so this guard skips it.
                            if (currentDestinationId.toString() == R.id.waitingRoomTeams.toString()) {
                                val bundle = createBundle("isJoiningFirstTime", true)
                                fragment.findNavController().navigate(R.id.action_waitingRoomTeams_to_membersTeamFragment, bundle, null)
                            }
                        }
                    }
                    is Response.Error -> {
                        // On failure the error is sent to the crash logger and printed, and the
                        // toast is shown only while the fragment is attached.
                        if (fragment.isAttached(fragment)) {
                            CrashLogger.get().log(r.failure)
                            println(r.failure.getFailureText())
                            fragment.showToast(fragment.getFailureMessage(r.failure))
                        }
                    }
                }
            }

            // Kind 6: the value is a Boolean that enables or disables the field. owner is a
            // callback, source the EditText and holder the PercentInputController.
            6 -> {
                val r = value as Boolean
                val callback = owner as (Boolean) -> Unit
                val item = source as EditText
                val controller = holder as PercentInputController
                // The callback always receives true, whatever the emitted value.
                callback.invoke(true)
                item.isEnabled = r
                // When disabled, the field is reset to "0%" unless the controller's keepValue is
                // set. Its background is removed in both of those cases.
                if (!r) {
                    if (!controller.keepValue) {
                        item.setText("0%")
                    }
                    item.setBackgroundDrawable(null)
                }
            }

            // Kind 7: the value is the list of daily records. owner is the spinner to dismiss,
            // source the restore fragment and holder the Intent passed to restoreLauncher.
            7 -> {
                val dailyrecords = value as List<DailyRecord>
                val dialog = owner as SpinnerFragment
                val fragment = source as PaywallRestoreSetupMealPlanFragment
                val intent = holder as Intent
                // The spinner is dismissed only if it is still added.
                if (dialog.isAdded) dialog.dismiss()
                // Counts every meal item across all records. For example, two records holding 3
                // and 0 items give saves = 3 and show the choice dialog. Records that hold only
                // empty meals give 0 and launch the restore straight away.
                val saves = dailyrecords.flatMap { MealsUtils.flattenMealItems(it.mealProgress.meals) }.size
                if (dailyrecords.isNotEmpty() && saves > 0) {
                    // Positive adds DELETING_ALL before launching, negative launches the same
                    // intent without that extra, and neutral only closes the dialog.
                    fragment.showDialog(
                        AlertDialogObject(
                            fragment.getString(2132020215),
                            fragment.getString(2132020216),
                            positiveButton = fragment.getString(2132020213),
                            negativeButton = fragment.getString(2132020214),
                            neutralButton = fragment.getString(2132017559),
                            positiveAction = {
                                intent.putExtra("ARGS_DELETE_ALL", DeleteType.DELETING_ALL)
                                fragment.restoreLauncher.launch(intent)
                            },
                            negativeAction = {
                                fragment.restoreLauncher.launch(intent)
                            },
                            neutralAction = {
                            },
                            neutralBoolean = true
                        )
                    )
                } else {
                    // With nothing saved, the restore always runs with DELETING_ALL.
                    intent.putExtra("ARGS_DELETE_ALL", DeleteType.DELETING_ALL)
                    fragment.restoreLauncher.launch(intent)
                }
            }

            // Kind 8: the whole branch runs only when owner is null. A non-null owner makes this
            // observer do nothing.
            8 -> {
                val fragment = source as PayWallSwitchOneYearCancellingFragment
                val activity = holder as FragmentActivity
                if ((owner as View?) == null) {
                    fragment.showToast(fragment.getString(2132017282))
                    // The subscription refresh is requested before the dialog is built.
                    // mUserViewModel must be non-null, or the !! throws.
                    fragment.getViewModel().refreshSubscription()
                    val currentUser = fragment.mUserViewModel!!
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // The layout is set before the findViewById calls below, which throw through
                    // !! if any of the four ids is missing from it.
                    dialog.setContentView(2131558610)
                    val window = dialog.window
                    if (window != null) {
                        com.google.android.gms.internal.mlkit_common.a_2.o(0, window)
                    }
                    // The dialog is shown before its texts and listeners are set, so the lookups
                    // and assignments that follow act on the visible dialog.
                    dialog.show()
                    val icon: View = dialog.findViewById<Button>(R.id.close_subscribe_dialog)!!
                    val send: View = dialog.findViewById<TextView>(R.id.get_support)!!
                    val user = dialog.findViewById<TextView>(R.id.user)!!
                    val message = dialog.findViewById<TextView>(R.id.message)!!
                    user.text = fragment.getString(2132020393)
                    message.text = fragment.getString(2132020394)
                    icon.setOnClickListener {
                        dialog.dismiss()
                    }
                    send.setOnClickListener {
                        // The support button passes the user captured above, not a value read
                        // again at click time.
                        fragment.dismissWithConfirm(currentUser, fragment)
                    }
                }
            }

            // Kind 9: the value is the selected DailyRecord. owner is the Intent to launch, source
            // a String and holder the PlanFragment2 that owns permissionLauncher.
            9 -> {
                val dateSelected = value as DailyRecord
                val intent = owner as Intent
                val fragment = holder as PlanFragment2
                // The same Intent instance is reused on every emission, so each emission
                // overwrites the date extra. The openView extra is added only when source equals
                // "smartTest".
                intent.putExtra("ARGS_DATE_SELECTED", dateSelected)
                val open = source as String
                if (open == "smartTest") {
                    intent.putExtra("openView", open)
                }
                fragment.permissionLauncher.launch(intent)
            }

            // Kind 10: the value is a nullable User, and a null user does nothing. owner is the
            // DailyRecord, source the fragment and holder the list of plan items.
            10 -> {
                val r = value as User?
                val fragment = source as PlanFragment2
                val recyclerList = holder as ArrayList<PlanAdapterMain>
                if (r != null) {
                    val dailyRecord = owner as DailyRecord
                    Log.d(
                        "observer_planner",
                        "============ SET DAILY RECORD UPDATED RECYCLER  ${dailyRecord.dailyRecordID} =========="
                    )
                    val databaseLanguage = r.databaseLanguage
                    // The user's preferences must be non-null; the !! throws otherwise.
                    val preferences = r.preferences!!
                    Log.d(
                        "UPDATEUSER",
                        "databaseLnage $databaseLanguage isImperialMassVolume ${preferences.metricPreferences.isImperialMassVolume()}"
                    )
                    // The user is assigned to the adapter before setPlanItems, so the items are
                    // set while the adapter already holds the new user.
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.user = r
                    }
                    if (adapter != null) {
                        adapter.setPlanItems(recyclerList, dailyRecord, null)
                    }
                }
            }

            // Kind 11: builds a share text for the meal and offers it through the system chooser.
            11 -> {
                val fragment = source as PlanFragment2
                val context = owner as Context
                val meal = holder as Meal
                when (val r = value as Response<*>) {
                    is Response.Success -> {
                        val calendar = Calendar.getInstance()
                        // Uses the selected record's realRegistrationDate and falls back to the
                        // current time when no record is loaded.
                        calendar.time =
                            fragment.plannerViewModel.dailyRecordLive.value?.realRegistrationDate
                                ?: Date()

                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        // Calendar.MONTH is zero-based, so January arrives here as 0 before
                        // monthName receives it.
                        val month = calendar.get(Calendar.MONTH)

                        val monthName = month.monthName(fragment.requireContext())

                        // With day 5 and a month name M, the language "EN" gives "M 5th" and every
                        // other language gives "5 de M". getCurrentUser must be non-null each time
                        // it is called here.
                        val dateText = when (fragment.getCurrentUser()!!.language) {
                            "EN" -> "$monthName ${day}th"
                            else -> "$day de $monthName"
                        }
                        // The format arguments are the user's name, the meal type name in the
                        // user's language in lower case, the date text and the success data.
                        // meal.mealTypeModel must be non-null.
                        val messageText = context.getString(
                            2132021416,
                            fragment.getCurrentUser()!!.fetchName(),
                            MealType.fetchMealNameWithSelectedLanguage(
                                fragment.requireContext(),
                                fragment.getCurrentUser()!!,
                                meal.mealTypeModel!!.id
                            ).lowercase(),
                            dateText,
                            r.data
                        )

                        val sender = fragment.getCurrentUser()!!.fetchName()
                        val mealText = fragment.getString(2132019540)
                        // The title joins the sender name with the title-cased meal string.
                        val typeText = sender + "'s " + mealText.toTitleCase()

                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, messageText)
                        intent.putExtra(Intent.EXTRA_TITLE, typeText)
                        intent.type = "text/plain"
                        context.startActivity(
                            Intent.createChooser(
                                intent, context.getString(2132017815)
                            )
                        )
                        // startActivity returns once the chooser is requested, so the record is
                        // saved without waiting for the user to share.
                        fragment.saveDailyRecord()
                    }

                    is Response.Error -> {
                        // On failure the stack trace is printed and a snackbar is shown on the
                        // fragment's root view.
                        r.failure.printStackTrace()
                        fragment.showSnackbar(
                            fragment.binding!!.root,
                            fragment.getString(2132017282),
                            2131232265
                        )
                    }
                }
                // The share's loading spinner (sharedTextHelper) is dismissed after both outcomes, but only if it is still added.
                if ((fragment.sharedTextHelper.value as SpinnerFragment).isAdded) {
                    (fragment.sharedTextHelper.value as SpinnerFragment).dismiss()
                }
            }

            // Kind 12: the value is a nullable User. owner is the fragment, source a nullable
            // TemporaryDiscount and holder the billing products used for the banners.
            12 -> {
                val r = value as User?
                val fragment = owner as PlanFragment2
                val planItems = holder as List<ProductBillingClient>
                if (r != null) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.user = r
                    }
                    if (adapter != null) {
                        // The fragment must have a daily record loaded; the !! throws otherwise.
                        val dailyRecordID = fragment.dailyRecord!!.dailyRecordID
                        val isActive = fragment.getPreferences().isSubscriptionActive
                        // A missing flag value counts as false, so the banner flag is never null.
                        val flag = (fragment.menuSharedViewModel.dailyRecordFlag.value as Boolean?) ?: false
                        adapter.updateBanners(
                            dailyRecordID,
                            MealWrapper(temporaryDiscount = source as TemporaryDiscount?, billingProducts = planItems,
                                isPremiumValidated = isActive, showComposeBanner = flag)
                        )
                    }
                }
            }

            // Kind 13: handles the outcome of exchanging a meal item in the planner. The value is
            // a Response whose success data is a Pair of the new meal item and its record.
            13 -> {
                val fragment = owner as PlanFragment2
                val main = holder as PlanAdapterMain
                when (val r = value as Response<*>) {
                    is Response.Success -> {
                        val data = r.data as Pair<MealItem?, DailyRecord?>
                        val event = data.first
                        println("mealToChange ${event?.name}")
                        // holder must be a PlanAdapterMealItem, or this cast throws.
                        val item = main as PlanAdapterMealItem
                        // Compared against the class of the new item
                        if (item.mealItemAdapter.mealItem.javaClass == data.first?.javaClass) {
                            println("SAME JAVACLASS")
                            // data.first must be non-null, because both branches dereference it
                            // with !!.
                            fragment.adapter?.updateMealItem(data.first!!)
                        } else {
                            println("updateMealItemWithOtherClass")
                            fragment.adapter?.updateMealItemWithOtherClass(
                                item.mealItemAdapter.mealItem,
                                data.first!!
                            )
                        }
                        // Once an exchange succeeds, the swipe popup flag is stored as false.
                        fragment.getPreferences().preferences.edit()
                            .putBoolean("HAVE_TO_SHOW_SWIPE_TO_RIGHT_POPUP_IN_PLANNER", false).apply()
                        if (!fragment.getCurrentUser()!!.isPremium) {
                            val planner = fragment.plannerViewModel
                            // For non-premium users a new LiveData runs loadDaily in the planner
                            // view model's coroutine context. It is observed on the view
                            // lifecycle, so the observation ends with the view.
                            val dailyLiveData = liveData<Any?>(planner.coroutineContext) {
                                planner.loadDaily(this)
                            }
                            observeLiveData(dailyLiveData, fragment.viewLifecycleOwner, PlanFragmentObserver(fragment, 5))
                        }
                        // The returned record must be non-null. It is selected before the food
                        // bundle is sent.
                        fragment.plannerViewModel.selectDailyRecord(data.second!!)
                        val bundle = Bundle().apply { putBoolean("isFood", true) }
                        fragment.plannerViewModel.sendBundle(bundle)
                    }

                    is Response.Error -> {
                        val failure = r.failure
                        // Only ExchangeFoodError failures have messages handled here. Other
                        // failures and unknown messages go straight to the row update at the end.
                        if (failure is Failure.ExchangeFoodError) {
                            when (failure.customMessage) {
                                "limit_exchange_food_free_user" -> {
                                    fragment.showToast(fragment.getString(2132018332))
                                }

                                "isRecipe" -> {
                                    println("rechange recipe")
                                    val bundle = Bundle().apply { putBoolean("isFood", false) }
                                    fragment.plannerViewModel.sendBundle(bundle)
                                    // For a recipe, source must hold the Meal, and the log item
                                    // sheet opens for it after the non-food bundle is sent.
                                    ChartLayout.showLogItemSheet(source as Meal, SearchSource.FOR_YOU, false)
                                        .show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")
                                }

                                "failMacrotype" -> {
                                    val bundle = Bundle().apply { putBoolean("isFood", true) }
                                    fragment.plannerViewModel.sendBundle(bundle)
                                    fragment.showToast(fragment.getString(2132018331))
                                }

                                "emptyArrayPosibleFoods" -> {
                                    val bundle = Bundle().apply { putBoolean("isFood", true) }
                                    fragment.plannerViewModel.sendBundle(bundle)
                                    fragment.showToast(fragment.getString(2132018330))
                                }

                                else -> {}
                            }
                        }
                        // After any failure, the row's current meal item is passed back through
                        // updateMealItem.
                        fragment.adapter?.updateMealItem((main as PlanAdapterMealItem).mealItemAdapter.mealItem)
                    }
                }
            }

            // Kind 14: the value is the loaded DailyRecord. owner is the day fragment, source the
            // week's Monday and holder its Sunday.
            14 -> {
                val dailyRecord = value as DailyRecord
                val frag = owner as MealPlanBuilderDayFragment
                val monday = source as Date
                val sunday = holder as Date
                // The loading state is cleared in three places: the fragment flag, the loading UI
                // and the view model's loadingState.
                frag.isLoading = false
                frag.showLoading(false)
                frag.dayViewModel.loadingState.value = false
                frag.binding!!.recyclerView.scrollToItem(0)
                val dayViewModel = frag.dayViewModel
                // The range spans from the start of Monday to the end of Sunday, so both boundary
                // days are fully included.
                val start = monday.startOfDay()
                val end = sunday.endOfDay()
                // The range load is launched in viewModelScope, and selectedRecord is set without
                // waiting for it to finish.
                dayViewModel.viewModelScope.launch {
                    dayViewModel.loadCalendarRange(start, end)
                }
                frag.dayViewModel.selectedRecord.value = dailyRecord
            }

            // Kind 15: the same exchange handling as kind 13, but for MealPlanBuilderDayFragment
            // and its dayViewModel. source is the Meal and holder the MealItemAdapter being
            // replaced.
            15 -> {
                val frag = owner as MealPlanBuilderDayFragment
                val meal = source as Meal
                val oldMealItemAdapter = holder as MealItemAdapter
                when (val r = value as Response<*>) {
                    is Response.Success -> {
                        val data = r.data as Pair<MealItem?, DailyRecord?>
                        println("mealToChange ${data.first?.name}")
                        // Both parts of the pair must be non-null. The old item identifies which
                        // entry the view model replaces.
                        frag.dayViewModel.updateMealItem(
                            oldMealItemAdapter.mealItem,
                            Pair(data.first!!, data.second!!)
                        )
                    }

                    is Response.Error -> {
                        val failure = r.failure
                        if (failure is Failure.ExchangeFoodError) {
                            // Matches the kind 13 cases, but the bundles go to planViewModel.
                            when (failure.customMessage) {
                                "limit_exchange_food_free_user" -> {
                                    frag.showToast(frag.getString(2132018332))
                                }

                                "isRecipe" -> {
                                    println("rechange recipe")
                                    val bundle = Bundle().apply { putBoolean("isFood", false) }
                                    frag.planViewModel.sendBundle(bundle)
                                    ChartLayout.showLogItemSheet(meal, SearchSource.FOR_YOU, false)
                                        .show(frag.parentFragmentManager, "LOGITEMBOTTOMSHEET")
                                }

                                "failMacrotype" -> {
                                    val bundle = Bundle().apply { putBoolean("isFood", true) }
                                    frag.planViewModel.sendBundle(bundle)
                                    frag.showToast(frag.getString(2132018331))
                                }

                                "emptyArrayPosibleFoods" -> {
                                    val bundle = Bundle().apply { putBoolean("isFood", true) }
                                    frag.planViewModel.sendBundle(bundle)
                                    frag.showToast(frag.getString(2132018330))
                                }

                                else -> {}
                            }
                        }
                        // After any failure, the current record and the old item go back to the
                        // adapter. recordFlow must hold a value, or the !! throws.
                        frag.adapter?.updateMealItem(
                            frag.dayViewModel.recordFlow.value!!,
                            oldMealItemAdapter.mealItem
                        )
                    }
                }
            }

            // Kind 16 is delegated, with the slot layout described on handleExchangeResponse.
            16 -> handleExchangeResponse(value)
            // Kind 17: the value is the new picture URL. It is stored on the member before the
            // load, so the member and the image view use the same URL.
            17 -> {
                val it = value as String
                val member = owner as Member
                val fragment: Fragment = source as TeamsFragment
                val picture = holder as ShapeableImageView
                member.pictureURL = it
                // requireContext throws if the fragment is detached when the URL arrives.
                Glide.with(fragment.requireContext())
                    .load(member.pictureURL)
                    .apply(ImageOptions.profileOptions())
                    .c()
                    .r(2131232163)
                    .into(picture)
            }

            // Kind 18 is delegated. The emitted value is not used by removeMember.
            18 -> removeMember(value)
            else -> {
                // Fallback for every other kind: the value is a Response whose success data is the
                // list of fasts. owner is the FastingFragment, source the View that triggered the
                // request and holder the Fast being ended.
                val fragment = owner as FastingFragment
                val view = source as View
                val fast = holder as Fast
                when (val r = value as Response<*>) {
                    is Response.Success -> {
                        fragment.countDownTimer?.cancel()
                        // CountDownTimer.cancel does not call onFinish, so onFinish is called here
                        // directly before the timer reference is cleared.
                        fragment.countDownTimer?.onFinish()
                        fragment.binding!!.chronometer.stop()
                        fragment.countDownTimer = null
                        FastingLiveNotification.cancel(fragment.requireContext())
                        // Look up the finished fast among the returned fasts by its uid
                        val finishedFast = (r.data as Iterable<Fast>).find { it.uid == fast.uid }

                        // If no returned fast has a matching uid, the timer has still been stopped
                        // but no success screen opens and visibility is not updated.
                        finishedFast?.let {
                            val intent = Intent(fragment.requireContext(), FasticActivity::class.java).apply {
                                putExtra("IS_ONLY_FOR_SUCCESS", true)
                                putExtra("ARGS_FASTING_SUCCESS", it)
                            }
                            fragment.fastLauncher.launch(intent)
                            // fastingLauncher is cleared after fastLauncher has launched the
                            // success screen.
                            fragment.fastingLauncher = null
                            fragment.updateVisibility(1)
                        }
                    }

                    is Response.Error -> {
                        fragment.showToast(fragment.getString(2132018302))
                    }
                }
                // The triggering view is enabled again and made fully opaque in both the success
                // and the error outcome.
                view.isEnabled = true
                view.alpha = 1f
            }
        }
    }

    /**
     * Kind 16: owner is a MealPlanBuilderDayFragment, holder the PlanAdapterMain row and source
     * the Meal, which is read only in the recipe case. Success applies the exchanged item to the
     * adapter and view model; failure reports the reason, passes the row's existing item back and
     * reloads the day.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleExchangeResponse(value: Any?) {
        val r = value as Response<*>
        val fragment = owner as MealPlanBuilderDayFragment
        val adapter = holder as PlanAdapterMain

        when (r) {
            is Response.Success -> {
                // Both parts of the pair must be non-null, because later calls dereference them
                // with !!.
                val data = r.data as Pair<MealItem?, DailyRecord?>

                fragment.adapter?.updateMealItem(data.second!!, data.first!!)

                fragment.mSharedPreferences.preferences.edit()
                    .putBoolean("HAVE_TO_SHOW_SWIPE_TO_RIGHT_POPUP_IN_PLANNER", false).apply()

                // mUserViewModel must be non-null. Non-premium users get a paywall refresh and a
                // new loadDaily LiveData, observed on the view lifecycle.
                if (!fragment.mUserViewModel!!.isPremium) {
                    fragment.dayViewModel.refreshPaywall()
                    val planner = fragment.planViewModel
                    val dailyLiveData = liveData<Any?>(planner.coroutineContext) {
                        planner.loadDaily(this)
                    }
                    observeLiveData(dailyLiveData, fragment.viewLifecycleOwner, PlanChangeObserver(fragment, 4))
                }

                // holder must be a PlanAdapterMealItem, and its current item is what the view
                // model replaces.
                fragment.dayViewModel.updateMealItem(
                    (adapter as PlanAdapterMealItem).mealItemAdapter.mealItem,
                    Pair(data.first!!, data.second!!)
                )

                // handleSuccess runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.handleSuccess(r)
                }

                fragment.planViewModel.sendBundle(
                    Bundle().apply { putBoolean("isFood", true) }
                )
            }

            is Response.Error -> {
                val failure = r.failure

                // Failures report their reason through snackbars here, not toasts as in kinds 13
                // and 15. Unhandled messages and other failure types go only to the row update and
                // the reload.
                if (failure is Failure.ExchangeFoodError) {
                    when (failure.customMessage) {

                        "limit_exchange_food_free_user" -> {
                            fragment.showSnackbar(
                                fragment.binding!!.root,
                                fragment.getString(2132018332),
                                2131232784
                            )
                        }

                        "isRecipe" -> {
                            println("rechange recipe")
                            val bundle = Bundle().apply { putBoolean("isFood", false) }
                            fragment.planViewModel.sendBundle(bundle)

                            val mealViewModel = fragment.getMealViewModel()
                            val meal = source as Meal
                            // Fall back to the first meal of the current record when the meal has no type
                            val mealTypeId = meal.mealTypeModel?.id
                                ?: fragment.dayViewModel.recordFlow.value!!.mealProgress.meals.first().mealTypeModel!!.id
                            // The meal type is selected before the log item sheet opens. The
                            // fallback needs recordFlow to hold a record whose meal list is
                            // non-empty, or first() and !! throw.
                            mealViewModel.setSelectedMealTypeId(mealTypeId)

                            ChartLayout.showLogItemSheet(meal, SearchSource.FOR_YOU, false)
                                .show(fragment.parentFragmentManager, "")
                        }

                        "failMacrotype" -> {
                            fragment.planViewModel.sendBundle(Bundle().apply {
                                putBoolean("isFood", true)
                            })
                            fragment.showSnackbar(
                                fragment.binding!!.root,
                                fragment.getString(2132018331),
                                2131232784
                            )
                        }

                        "emptyArrayPosibleFoods" -> {
                            fragment.planViewModel.sendBundle(Bundle().apply {
                                putBoolean("isFood", true)
                            })
                            fragment.showSnackbar(
                                fragment.binding!!.root,
                                fragment.getString(2132018330),
                                2131232784
                            )
                        }

                        else -> {}
                    }
                }

                // The row's existing item is passed back with the current record, and then the day
                // data reloads in the lifecycleScope.
                fragment.adapter?.updateMealItem(
                    fragment.dayViewModel.recordFlow.value!!,
                    (adapter as PlanAdapterMealItem).mealItemAdapter.mealItem
                )

                fragment.lifecycleScope.launch {
                    fragment.loadDayData()
                }
            }
        }
    }

    /**
     * Kind 18: owner is the MembersAdapter, source the InactiveMembersViewHolder and holder the
     * removed Member. The emitted value is ignored.
     */
    private fun removeMember(value: Any?) {
        val adapter = owner as MembersAdapter
        val viewHolder = source as InactiveMembersViewHolder
        val member = holder as Member
        val message = adapter.context.getString(2132021779)
        adapter.fragment.showToast(message)
        // The card is hidden once the view model reports no inactive members left.
        val empty = adapter.viewModel.fetchInactiveMembers().isEmpty()
        if (empty) viewHolder.binding.card.setVisible(false)
        viewHolder.inactiveAdapter?.let {
            // The member's position is read from the pair list before the pair is removed, so the
            // notified index is where it sat before removal. The inactive list matches members by
            // equality.
            val list = it.items.map { pair -> pair.first }
            it.notifyItemRemoved(list.indexOf(member))
            it.items.remove(it.items.find { pair -> pair.first == member })
        }
        // The main list matches by member id, not by equality, and changes nothing when no
        // MemberItem matches.
        val index = adapter.items.indexOfFirst { it is MemberItem && it.member.id == member.id }
        if (index != -1) {
            adapter.notifyItemRemoved(index)
            adapter.items.removeAt(index)
        }
    }
}
