/*
 * Routes LiveData emissions to screen-specific handlers: one Observer holds a target object and an
 * integer kind, and each emission goes to the branch for that kind. Most branches cast the target
 * to a fragment, dialog or view model. They then drive its binding, navigation, fragment results
 * or view-model calls from the emitted User, DailyRecord, list or Response. Kind 24 instead writes
 * the value into a Compose MutableState. Response branches split on Success and Error and cast
 * Success.data to the type that screen expects. Each branch fixes which target type and emitted
 * type it accepts, and many dereference binding!!, so they expect the fragment's view to exist.
 */
package app.observers

import app.actions.RateDayClickListener
import app.bottomsheet.InsertItemBottomSheet
import app.bottomsheet.UploadProductSheet
import app.util.dates.AppUtils as MonthNames
import app.charts.AxisLabelFormatter
import app.charts.BarLabelFormatter
import app.charts.FastingHistoryMarkerView
import checkin.CheckInBottomsheetFragment
import app.database.DatabaseViewModel
import app.database.updateRepetitiveItem
import app.dialogs.ChartDialogFragment
import app.dialogs.RestaurantUnlockDialogFragment
import app.exercises.ExerciseSectionFragment
import app.fasting.FastingHistoryItem
import countries.CountryCodes
import app.login.ui.LoginOptionsAction
import app.meal.suggestions.RechangeSavedDialogFragment
import app.members.ui.MemberListAdapter
import app.planner2.PlanSelectorSheet
import app.referral.ReferralBottomSheet
import app.results.FragmentResults
import app.scan.ScanLabelLoadingDialog
import app.chat.ui.capitalize
import app.ui.actions2.SerializationUtils as CloneUtils
import app.ui.actions2.ViewUtils
import helpers.setLoadingVisible
import app.ui.picker.MultiTypeAdapter
import units.UnitConverter
import time.TimeUtils as DateUtils
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.firebase.analytics.FirebaseAnalytics
import firebaseanalytics.b
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShippedProductGamification
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserAdicFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileEditPropertiesUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenFragment
import java.io.Serializable
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each branch of onChanged casts target and value to fixed types with plain as-casts, so
 * registering this observer with a kind that does not match its target or LiveData throws
 * ClassCastException on the first emission; any kind outside 0 to 28 falls to the
 * UploadProductSheet branch.
 */
class LiveDataObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as String?; val f = target as WelcomeFragment
                // A null token is ignored; a non-null one starts token login on the welcome
                // fragment with false as the second argument.
                if (s != null) f.loginWithToken(s, false)
            }
            1 -> {
                val dr = value as DailyRecord; val navController = target as NavController
                // Navigation happens only when the record already has a quickRecord; it opens the
                // rate-day screen with startWithResult set to true and slide animations in both
                // directions.
                if (dr.quickRecord != null) {
                    navController.navigate(R.id.rateDayFragment, bundleOf("startWithResult" to true),
                        NavOptions.Builder().setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left).build())
                }
            }
            2 -> {
                val user = value as User; val f = target as RateDayFragment
                // The five RateDayClickListener instances share the fragment and differ only by
                // index: 0 for the smart test button, 1 to 3 for the three options, 4 for the back
                // arrow.
                f.binding!!.btnSmartTest.setOnClickListener(RateDayClickListener(f, 0))
                Bundle()
                f.getActivity()?.intent?.getIntExtra("ARGS_QUICK_RECORD_ORIGIN", -1)
                val openTest = f.getActivity()?.intent?.getBooleanExtra("ARGS_QUICK_RECORD_OPEN_TEST", false) ?: false
                f.viewModel
                f.binding!!.clFirstOption.setOnClickListener(RateDayClickListener(f, 1))
                f.binding!!.clSecondOption.setOnClickListener(RateDayClickListener(f, 2))
                f.binding!!.clThirdOption.setOnClickListener(RateDayClickListener(f, 3))
                f.binding!!.layoutHeader.llBack.setOnClickListener(RateDayClickListener(f, 4))
                // Premium status here is read from the view model's userLiveData rather than from
                // the emitted user; a premium user always goes to the picker, a non-premium one
                // only while isSmartTestLocked() is false.
                if (openTest) {
                    if (!(f.viewModel.userLiveData!!.value!! as User).isPremium) {
                        if (!f.viewModel.isSmartTestLocked()) f.findNavController().navigate(R.id.action_rateDayFragment_to_userPickerActivity)
                    } else f.findNavController().navigate(R.id.action_rateDayFragment_to_userPickerActivity)
                    // The open-test extra is reset on the activity intent so a later emission of
                    // the same LiveData does not open the picker a second time.
                    f.getActivity()?.intent?.putExtra("ARGS_QUICK_RECORD_OPEN_TEST", false)
                }
                f.setupViews()
                // The openView extra is read once and then blanked; when it equals smartTest, the
                // fragment marks openedSmartTest and simulates a tap on btnSmartTest, which runs
                // listener index 0 after setupViews has built the screen.
                val openView = f.getActivity()?.intent?.extras?.getString("openView", "") ?: ""
                f.getActivity()?.intent?.putExtra("openView", "")
                if (openView == "smartTest") { f.openedSmartTest = true; f.binding!!.btnSmartTest.performClick() }
            }
            3 -> {
                val user = value as User?; val f = target as ProfileEditPropertiesUserFragment
                // Views and listeners are set up only once a non-null user has arrived.
                if (user != null) { f.setupViews(); f.setupListeners() }
            }
            4 -> {
                // The emitted record is only cast; the branch reads the record from the plan view
                // model's dailyRecordLive instead.
                value as DailyRecord?
                val f = target as ExerciseLevelFragment
                // recurrentExercisesLoaded makes the load run once per view model, so later record
                // emissions do not overwrite exercises the user has since edited on this screen;
                // with no record available the app restarts from SplashActivity.
                if (!f.exerciseLevelViewModel.recurrentExercisesLoaded) {
                    if (f.getMPlanViewmodel().dailyRecordLive.value != null) {
                        f.exerciseLevelViewModel.setRecurrentExercises(f.getMPlanViewmodel().dailyRecordLive.value!!.fetchRecurrentExercises())
                        f.exerciseLevelViewModel.recurrentExercisesLoaded = true
                    } else f.startActivity(Intent(f.requireContext(), SplashActivity::class.java))
                }
            }
            5 -> {
                val response = value as Response<*>; val f = target as LoginOptionsFragment
                when (response) {
                    is Response.Success -> {
                        println("successs")
                        // NEW_TASK together with CLEAR_TASK makes MenuActivity the root of a fresh
                        // task, and finishing the current activity removes the login screen so
                        // back cannot return to it.
                        val intent = Intent(f.requireContext(), MenuActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("ARGS_IS_FROM_LOGIN", true)
                        }
                        f.startActivity(intent); f.getActivity()?.finish()
                    }
                    is Response.Error -> {
                        // Every login error is reported to analytics under the LoggingErrorUI
                        // event and to Crashlytics, both as a custom key holding the failure text
                        // and as a recorded exception, before any dialog is chosen.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(f.requireContext())
                        firebaseAnalytics.b(Bundle().apply { putString("Error", response.failure.toString()) }, "LoggingErrorUI")
                        FirebaseCrashlytics.getInstance().setCustomKey("LoggingErrorUI", "${response.failure}")
                        FirebaseCrashlytics.getInstance().recordException(response.failure)
                        when (response.failure) {
                            is Failure.UserSessionsError -> {
                                val title = f.getString(R.string.error_user_not_founded_with_title); val buttonText = f.getString(R.string.login_user_password_incorrect_description); val icon = R.drawable.login_icon
                                // A sessions error shows a two-button alert whose right and left
                                // actions are LoginOptionsAction indices 6 and 7.
                                ViewUtils.showAlertDialog(f, AlertDialogObject(title, "", icon, buttonText,
                                    actionRigth = LoginOptionsAction(f, 6),
                                    actionLeft = LoginOptionsAction(f, 7)))
                            }
                            is Failure.DataNotFound -> {
                                // This return leaves onChanged entirely, so when no dialog can be
                                // shown the loading-dialog dismissal at the end of this branch is
                                // also skipped.
                                if (!ViewUtils.canShowDialog(f, f)) return
                                val title = f.getString(R.string.error); val description = f.getString(R.string.error_login_not_founded); val buttonText = f.getString(R.string.accept)
                                // A missing-data failure shows a single-button error dialog wired
                                // to LoginOptionsAction index 8; other failure types get no
                                // dialog.
                                ViewUtils.showErrorDialog(f, title, description, buttonText, LoginOptionsAction(f, 8))
                            }
                            else -> {}
                        }
                    }
                }
                // The loading dialog is closed only while the fragment is active and the dialog is
                // attached; dismissAllowingStateLoss avoids the IllegalStateException a normal
                // dismiss throws after the state has been saved, and isLoadingDialogShown is reset
                // so it can be shown again.
                if (ViewUtils.isFragmentActive(f)) {
                    val loadingDialog = f.loadingDialog
                    if (loadingDialog != null && loadingDialog.isAdded) {
                        f.loadingDialog?.dismissAllowingStateLoss()
                        f.isLoadingDialogShown = false
                    }
                }
            }
            6 -> {
                val response = value as Response<*>; val f = target as LoginPasswordFragment
                when (response) {
                    is Response.Success -> {
                        ViewUtils.showSnackbar(f, f.binding!!.root, f.getString(R.string.login_password_changed_successfully_description))
                    }
                    is Response.Error -> {
                        // The localized message is compared as exact text: only the no-user-record
                        // message selects the account-email description, and any other error falls
                        // back to the generic error_chat_message string.
                        val description = if (response.failure.localizedMessage == "There is no user record corresponding to this identifier. The user may have been deleted.") f.getString(R.string.onBoarding_createAccount_failEmail)
                        else f.getString(R.string.error_chat_message)
                        val title = f.getString(R.string.Error); val action = f.getString(R.string.OK)
                        ViewUtils.showAlertDialog(f, AlertDialogObject(title = title, description = description, btnTextLeft = action, backgroundLeft = true))
                    }
                }
                // The progress bar is hidden after either outcome, success snackbar or error
                // dialog.
                ViewUtils.setVisible(f.binding!!.progressBar, false)
            }
            7 -> {
                val user = value as User?; val f = target as RechangeSavedDialogFragment
                // getRechangeViewModel is called only for a non-null premium user; null and
                // non-premium users cause no action.
                if (user != null) if (user.isPremium) f.getRechangeViewModel()
            }
            // The boolean value is ignored; the tutorial is reset, views and observers rebuilt and
            // the pending meal to log cleared before listeners are attached, so the tutorial
            // starts from an empty state.
            8 -> { value as Boolean; val f = target as CountCaloriesTutorialFragment; f.tutorialViewModel.resetTutorial(); f.setupViews(); f.setupObservers(); f.plannerViewModel.mealToLog?.value = null; f.setupListeners() }
            9 -> {
                val recipe = value as Recipe?; val f = target as LogItemBottomSheet
                // A null recipe does nothing; otherwise the recipe opens with sheet set to plan
                // and the shared loading indicator is turned off through postValue.
                if (recipe != null) { ViewUtils.openRecipe(f, recipe, sheet = "plan"); f.mMenuSharedViewModels.isLoadingVisible.postValue(false) }
            }
            10 -> {
                val response = value as Response<*>; val f = target as ReferralBottomSheet
                when (response) {
                    is Response.Success -> {
                        // Success data is a pair of months earned, taken as any Number and shown
                        // as its integer part (2.0 shows as 2), and an optional expiry date.
                        val (monthsEarned, date) = response.data as Pair<Number, Date?>
                        ViewUtils.setVisible(f.binding!!.tvMonthsEarned, true); ViewUtils.setVisible(f.binding!!.pgMonthsEarned, false)
                        f.binding!!.tvMonthsEarned.text = monthsEarned.toInt().toString()
                        if (date != null) {
                            val calendar = java.util.Calendar.getInstance(); calendar.timeInMillis = date.time
                            val day = calendar[java.util.Calendar.DAY_OF_MONTH]; val month = calendar[java.util.Calendar.MONTH]
                            // Calendar.MONTH is zero-based and is passed straight to getMonthName,
                            // whose result is capitalized; the text reads as the day, the month
                            // name and the four-digit year separated by spaces.
                            val dateString = "$day ${capitalize(MonthNames.getMonthName(month, f.requireContext()))} ${calendar[java.util.Calendar.YEAR]}"
                            when {
                                // In both timed branches the expiry text is written regardless of
                                // premium status, but the view is made visible only when the user
                                // view model reports isPremium.
                                DateUtils.currentTimeMillis() < calendar.time.time -> {
                                    f.binding!!.tvExpirationDate.text = f.getString(R.string.expire_premium_date_description, dateString)
                                    if (f.getMUserViewModel()?.isPremium == true) ViewUtils.setVisible(f.binding!!.tvExpirationDate, true)
                                }
                                calendar.time.time < DateUtils.currentTimeMillis() -> {
                                    f.binding!!.tvExpirationDate.text = f.getString(R.string.expire_premium_date_description, dateString)
                                    if (f.getMUserViewModel()?.isPremium == true) ViewUtils.setVisible(f.binding!!.tvExpirationDate, true)
                                }
                                date.time == 0L -> { ViewUtils.setVisible(f.binding!!.tvExpirationDate, false) }
                            }
                        } else { ViewUtils.setVisible(f.binding!!.tvExpirationDate, false) }
                    }
                    is Response.Error -> { response.failure.printStackTrace(); ViewUtils.setVisible(f.binding!!.pgMonthsEarned, false) }
                }
            }
            11 -> {
                val user = value as User?; val f = target as RestaurantUnlockDialogFragment
                if (user != null) {
                    // A premium user updates the cached premium flag, posts a fragment result
                    // under USER_IS_PREMIUM_AFTER_PURCHASE with that boolean set to true and
                    // closes the dialog; a null or non-premium user leaves the dialog open.
                    if (user.isPremium) {
                        f.getMUserViewModel()!!.isPremium = true
                        Log.d("RestaurantsDraletoDialog", "user is premium ${f.getMUserViewModel()!!.isPremium}")
                        val bundle = Bundle().apply { putBoolean("USER_IS_PREMIUM_AFTER_PURCHASE", true) }
                        FragmentResults.setResult(bundle, f, "USER_IS_PREMIUM_AFTER_PURCHASE")
                        f.dismiss()
                    }
                }
            }
            12 -> {
                val response = value as Response<*>; val f = target as InitialCreateAccountSignInOptionsFragment
                when (response) {
                    is Response.Success -> { f.signInViewModel.setSignInSucceeded(true) }
                    is Response.Error -> { f.signInViewModel.changeStateFailure(response.failure); f.signInViewModel.setSignInSucceeded(false); println(response.failure.message) }
                }
            }
            13 -> {
                val response = value as Response<*>; val f = target as InitialOnBoardingNotificationFragment
                // The response is not inspected: any emission, success or error, moves on to
                // MenuActivity in a cleared task and finishes the onboarding activity.
                val intent = Intent(f.requireContext(), MenuActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                f.startActivity(intent); f.getActivity()?.finish()
            }
            14 -> {
                val list = value as List<PlannerFoodRecyclerItem>; val f = target as InitialOnboardingActivityDataUserAdicFragment
                // A fresh scale object is built from buildFoodData and its food items are replaced
                // by the firebaseIDs of the emitted list, in list order, before it is saved; an
                // empty list saves an empty item list.
                val userScaleData = OnBoardingUserDataScale(true, f.onBoardingViewModel.buildFoodData())
                f.onBoardingViewModel.userDataScale = userScaleData
                userScaleData.foodData.items = list.map { it.firebaseID }
                f.saveUserData(userScaleData)
            }
            15 -> {
                val list = value as List<PlannerFoodRecyclerItem>; val f = target as InitialOnboardingActivityDataUserFragment
                // Same construction as kind 14, but the result is handed to continueOnBoarding
                // instead of being saved, and the loading state is cleared afterwards.
                val userScaleData = OnBoardingUserDataScale(true, f.onBoardingViewModel.buildFoodData())
                userScaleData.foodData.items = list.map { it.firebaseID }
                f.continueOnBoarding(userScaleData)
                ViewUtils.setLoading(f, false)
            }
            16 -> { value as TemporaryDiscount?; target as InitialOnboardingMealPlanLoadingFragment }
            17 -> {
                val item = value as RepetitiveRegularItem; val f = target as DatabaseViewModel
                // The repository update runs on Dispatchers.IO inside viewModelScope, so it is
                // cancelled if the view model is cleared before it finishes.
                f.viewModelScope.launch(Dispatchers.IO) { f.updateRepetitiveItem(item) }
            }
            18 -> {
                val user = value as User?; val f = target as IxreFenFragment
                if (user != null) {
                    Log.d("IxreFenFragment", "init")
                    // The adapter gets the fragment itself as its second argument and is stored on
                    // the fragment before the RecyclerView receives it, so later code can reach it
                    // through rvCheckInToCompareAdapter.
                    f.rvCheckInToCompareAdapter = MemberListAdapter(f.requireContext(), f, f.getMUserViewModel()!!)
                    f.binding!!.rvCheckIns.layoutManager = LinearLayoutManager(f.requireContext())
                    f.binding!!.rvCheckIns.adapter = f.rvCheckInToCompareAdapter
                    f.setupViews()
                    f.setupListeners()
                }
            }
            19 -> {
                val list = value as List<*>; val f = target as ShoppingListFragment
                // The list container is shown and the loading state cleared for every emission,
                // whatever the outcome below.
                ViewUtils.setVisible(f.binding!!.clShoppingList, true)
                f.setLoadingVisible(false)
                Log.d("needUpdate", f.getMUserViewModel()!!.shoppingList.needsUpdate.toString())
                val shoppingList = f.getMUserViewModel()?.shoppingList
                // The list's emptiness decides the empty state only when no update is pending and
                // planSyncID is null or empty; otherwise the empty state is forced on and the user
                // is saved with needsUpdate set to false so the next emission can take the first
                // path.
                if (!shoppingList!!.needsUpdate && f.getMUserViewModel()?.planSyncID.isNullOrEmpty()) {
                    if (list.isEmpty()) f.setEmptyStateVisible(true) else f.setEmptyStateVisible(false)
                } else {
                    f.setEmptyStateVisible(true)
                    val user = f.getMUserViewModel()!!.copy()
                    user.shoppingList.needsUpdate = false
                    f.shoppingListViewModel.updateUser(user)
                }
            }
            20 -> {
                val (mealItem, dailyRecord) = value as Pair<MealItem, DailyRecord>; val f = target as PlanSelectorSheet
                // The planner update is sent only when shouldUpdatePlanner is set, as an UPDATE
                // for the sheet's selected meal; the daily record is always pushed to the plan
                // view model before the sheet closes.
                if (f.shouldUpdatePlanner) f.databaseViewModel.updateMealItemPlanner(ResponseMealItemPlanner(mealItem, meal = f.mealSelected, dailyRecord = dailyRecord, type = ResponseMealItemPlannerType.UPDATE))
                f.planViewModel.updateDailyRecord(dailyRecord); f.dismiss()
            }
            21 -> {
                val exercises = value as List<SingleExercise>; val f = target as ExerciseSectionFragment
                // A non-empty list hides both no-recent views and rebuilds the adapter from the
                // exercises mapped to search-menu items; an empty list shows only groupNoRecent
                // and leaves clNoRecent as it was.
                if (exercises.isNotEmpty()) {
                    Log.d("recentExer", exercises.toString())
                    ViewUtils.setVisible(f.binding!!.groupNoRecent, false)
                    ViewUtils.setVisible(f.binding!!.clNoRecent, false)
                    f.binding!!.rvRecentExercises.adapter = MultiTypeAdapter(f.getMUserViewModel()!!, f.requireContext(), f.exerciseClickListener, exercises.map { it.toExerciseSearchMenu() })
                    f.binding!!.rvRecentExercises.layoutManager = LinearLayoutManager(f.requireContext())
                } else ViewUtils.setVisible(f.binding!!.groupNoRecent, true)
                // The shimmer placeholder is hidden in both cases.
                ViewUtils.setVisible(f.binding!!.shimmerRecent, false)
            }
            22 -> {
                val response = value as Response<*>; val f = target as FasticHistoryFragment
                when (response) {
                    is Response.Success -> {
                        val timeLines = response.data as List<FastingHistoryItem>
                        val colorList = timeLines.map { it.color }
                        // Each history item becomes one bar at its list index with height equal to
                        // its hours, and the colour list is built in the same order, so item i is
                        // drawn at x = i in colour i; for three items the bars sit at x 0, 1 and
                        // 2.
                        val entries = timeLines.mapIndexed { index, item -> BarEntry(index.toFloat(), item.hours.toFloat()) }
                        val dataSet = BarDataSet(entries, "bar data")
                        dataSet.colors = colorList
                        dataSet.valueFormatter = BarLabelFormatter()
                        dataSet.valueTextSize = 9f
                        val barData = BarData(dataSet)
                        // A bar width of 0.35 uses 35 percent of each one-unit x slot, leaving
                        // gaps between bars.
                        barData.barWidth = 0.35f
                        barData.setValueTextColor(ContextCompat.getColor(f.requireContext(), R.color.white))
                        if (timeLines.isNotEmpty()) {
                            f.binding!!.chartHistory.xAxis.apply {
                                // Granularity 1 keeps the axis at whole indices, so
                                // AxisLabelFormatter can map each index back to the label at that
                                // position in the list.
                                granularity = 1f
                                valueFormatter = AxisLabelFormatter(ArrayList(timeLines.map { it.label }))
                            }
                            f.binding!!.chartHistory.marker = FastingHistoryMarkerView(timeLines, f.requireContext(), f.getMUserViewModel()!!)
                            // The chart gets its marker and data, animates vertically for 1000 ms,
                            // and is told the data changed and redrawn; the container is then
                            // shown.
                            f.binding!!.chartHistory.apply { data = barData; animateY(1000, Easing.EaseInOutCubic); notifyDataSetChanged(); invalidate() }
                            ViewUtils.setVisible(f.binding!!.llChartContainer, true)
                        } else {
                            // With no items the chart shows the fastTimer no-data text, its data
                            // is cleared and the container is hidden; the error branch below does
                            // the same.
                            f.binding!!.chartHistory.setNoDataText(f.getString(R.string.fastTimer_history_notData))
                            f.binding!!.chartHistory.clear()
                            ViewUtils.setVisible(f.binding!!.llChartContainer, false)
                        }
                    }
                    is Response.Error -> {
                        f.binding!!.chartHistory.setNoDataText(f.getString(R.string.fastTimer_history_notData))
                        f.binding!!.chartHistory.clear()
                        ViewUtils.setVisible(f.binding!!.llChartContainer, false)
                    }
                }
            }
            23 -> {
                val response = value as Response<*>; val f = target as WhatsAllowedFragment
                // The activity-level loading group is hidden before the response is checked, so it
                // goes away on success and on error alike.
                f.activity?.findViewById<Group>(R.id.progIsLoadingFasting)?.let { ViewUtils.setVisible(it, false) }
                when (response) {
                    is Response.Success -> {
                        // Bound to `viewLifecycleOwner`, so this nested observer is removed with
                        // the view. Each success emission replaces the previous one.
                        f.mMenuSharedViewModels.fastingPreferences.removeObservers(f.viewLifecycleOwner)
                        f.mMenuSharedViewModels.fastingPreferences.observe(f.viewLifecycleOwner,
                            LiveDataObserver2(f, response, 14))
                    }
                    is Response.Error -> { response.failure.printStackTrace() }
                }
            }
            // Writing to the MutableState makes Compose recompose any code that reads it; the
            // value is stored as emitted, including null.
            24 -> { (target as MutableState<Any?>).value = value }
            25 -> {
                val user = value as User?; val f = target as ChartDialogFragment
                // The emitted user is not checked: every emission marks the cached user premium,
                // closes the dialog and then posts an empty forceViews result.
                f.getMUserViewModel()!!.isPremium = true
                f.dismiss()
                FragmentResults.setResult(Bundle(), f, "forceViews")
            }
            26 -> {
                val user = value as User?; val f = target as CheckInBottomsheetFragment
                if (user != null) {
                    val metricUnits = com.google.android.gms.internal.mlkit_common.a_2.z(user)
                    // The serialized copy is what the goal calculations below receive, and it also
                    // supplies the current targets shown in tvCurrentGoals.
                    val dailyRecord = CloneUtils.deepCopy(f.getMPlanViewmodel().dailyRecordLive.value!! as Serializable) as DailyRecord
                    // Defaults are set, goal calories computed and macros recalculated on the user
                    // in that order, so the new goals read below reflect all three steps.
                    user.preferences?.caloriesAndMacrosPreference?.setDefaultCaloriesPreferencesValues(user, dailyRecord, f.requireContext())
                    user.preferences?.caloriesAndMacrosPreference?.calculateGoalCalories(user, dailyRecord)
                    CaloriesAndMacrosPreferences.recalculateMacros(user, context = f.requireContext())
                    // The carb label comes from the current user and falls back to "C" when its
                    // preferences or the label is missing, like the kcal and fat labels.
                    var carbLabelOfMacro = user.preferences?.carbOneLetterLabel
                    if (carbLabelOfMacro == null) carbLabelOfMacro = "C"
                    val dailyGoalCaloriesActual = dailyRecord.mealProgress.targetCalories.let { if (metricUnits) UnitConverter.toDouble(it) else it }.roundToInt()
                    val dailyGoalProteinsActual = dailyRecord.mealProgress.targetProteins.roundToInt()
                    val dailyGoalCarbsActual = dailyRecord.mealProgress.targetCarbs.roundToInt()
                    val dailyGoalFatsActual = dailyRecord.mealProgress.targetFats.roundToInt()
                    val kcalLabelOfCalories = user.preferences?.kcalLabel ?: "kcal"
                    val fatLabelOfMacro = user.preferences?.fatOneLetterLabel ?: "F"
                    // Both goal lines share one format, for example 1800 kcal | 120 g P | 200 g C
                    // | 60 g F, with the protein letter fixed as P.
                    f.binding!!.tvCurrentGoals.text = "$dailyGoalCaloriesActual ${kcalLabelOfCalories} | ${dailyGoalProteinsActual} g P | ${dailyGoalCarbsActual} g ${carbLabelOfMacro} | ${dailyGoalFatsActual} g $fatLabelOfMacro"
                    // `previousUser` keeps this user, which confirm saves.
                    f.previousUser = user
                    // New goals come from the user's recalculated caloriesAndMacrosPreference,
                    // using the same metricUnits conversion and rounding as the current goals.
                    val dailyGoalCaloriesNew = user.preferences.let {
                        if (metricUnits) UnitConverter.toDouble(it!!.caloriesAndMacrosPreference.caloriesGoal) else it!!.caloriesAndMacrosPreference.caloriesGoal
                    }.roundToInt()
                    val dailyGoalProteinsNew = user.preferences!!.caloriesAndMacrosPreference.proteinsGoal.roundToInt()
                    val dailyGoalCarbsNew = user.preferences!!.caloriesAndMacrosPreference.carbsGoal.roundToInt()
                    val dailyGoalFatsNew = user.preferences!!.caloriesAndMacrosPreference.fatsGoal.roundToInt()
                    f.binding!!.tvNewGoals.text = "$dailyGoalCaloriesNew ${kcalLabelOfCalories} | ${dailyGoalProteinsNew} g P | ${dailyGoalCarbsNew} g ${carbLabelOfMacro} | ${dailyGoalFatsNew} g $fatLabelOfMacro"
                }
            }
            27 -> {
                val scanResponse = value as Response<*>; val f = target as ScanLabelLoadingDialog
                val databaseViewModel = f.databaseViewModel
                // A scan event is registered on Dispatchers.IO for every response, success or
                // error, before the branches run.
                databaseViewModel.viewModelScope.launch(Dispatchers.IO) { databaseViewModel.registerScanLabelEvent() }
                when (scanResponse) {
                    is Response.Success -> {
                        val scanData = scanResponse.data as ScanFoodNutritionLabelWithImage
                        val labelEnergyUnit = scanData.data?.energyUnit?.lowercase(Locale.ROOT)
                        // kJ to kcal factor
                        val unitsConververt = if (labelEnergyUnit == "kJ".lowercase(Locale.ROOT)) 0.239006 else 1.0
                        // Missing energy or macros count as 0. A label of 1000 kJ gives 1000 ×
                        // 0.239006 = 239.006 kcal; any other or missing unit keeps the factor 1.0.
                        val labelCalories = (scanData.data?.energy ?: 0.0) * unitsConververt
                        val labelFat = (scanData.data?.fat ?: 0.0) * 9
                        val labelCarbs = (scanData.data?.carbs ?: 0.0) * 4
                        val labelProteins = (scanData.data?.protein ?: 0.0) * 4
                        // The macro energy uses 9 per gram of fat and 4 per gram of carbs and
                        // protein: 5 g fat, 20 g carbs and 10 g protein give 45 + 80 + 40 = 165,
                        // so a 200 kcal label differs by 35, which is within 50, and the info-ok
                        // event is also registered.
                        if (abs(labelCalories - (labelProteins + (labelCarbs + labelFat))) <= 50.0) {
                            Log.d("SCAN_EVENT", "setEventScanLabelInfoOk")
                            val infoOkViewModel = f.databaseViewModel
                            infoOkViewModel.viewModelScope.launch(Dispatchers.IO) { infoOkViewModel.registerScanLabelInfoOkEvent() }
                        }
                        // salt is preferred for listed countries; otherwise sodium wins when present
                        f.showSalt = if (scanData.data?.salt != null && CountryCodes.saltCountries().any { it == f.getMUserViewModel()!!.country }) {
                            true
                        } else if (scanData.data?.sodium != null && CountryCodes.saltCountries().any { it == f.getMUserViewModel()!!.country }) {
                            false
                        } else if (scanData.data?.sodium == null) scanData.data?.salt != null || f.isSaltShown()
                        else false
                        val servingAmount = scanData.data?.servingSize
                        val servingName = scanData.data?.servingName
                        val servingCurrentUnit = scanData.data?.servingUnit?.trim()
                        val servingUnitTypeDivSize: String?
                        var amount = servingAmount
                        // Unit names are matched exactly after trimming: g, oz, ml and fl_oz pass
                        // through; Kg and L are converted, so 0.5 Kg becomes 500 g and 1.5 L
                        // becomes 1500 ml; any other unit, including lowercase kg, gives a null
                        // unit and the original amount.
                        when (servingCurrentUnit) {
                            "g" -> { servingUnitTypeDivSize = scanData.data!!.servingUnit!!.trim() }
                            "oz" -> { servingUnitTypeDivSize = scanData.data!!.servingUnit!!.trim() }
                            "ml" -> { servingUnitTypeDivSize = scanData.data!!.servingUnit!!.trim() }
                            "fl_oz" -> { servingUnitTypeDivSize = scanData.data!!.servingUnit!!.trim() }
                            "Kg" -> { servingUnitTypeDivSize = "g"; amount = servingAmount?.times(1000) }
                            "L" -> { servingUnitTypeDivSize = "ml"; amount = servingAmount?.times(1000) }
                            else -> { servingUnitTypeDivSize = null; amount = servingAmount }
                        }
                        // Unit names are trimmed and lowercased before mapping, so Kcal, KJ,
                        // calorías or kilojoules resolve to kcal or kJ, and unknown names give
                        // null.
                        val energyUnitName = scanData.data?.energyUnit?.trim()?.lowercase(Locale.ROOT)?.let { energyUnit ->
                            when (energyUnit) {
                                "kcal".lowercase(Locale.ROOT) -> "kcal"
                                "kJ".lowercase(Locale.ROOT) -> "kJ"
                                "calorias", "calorías", "calories" -> "kcal"
                                "kilojoules" -> "kJ"
                                else -> null
                            }
                        }
                        val calories = scanData.data?.energy
                        val proteins = scanData.data?.protein
                        val carbs = scanData.data?.carbs
                        val fats = scanData.data?.fat
                        val transFats = scanData.data?.transFat
                        val saturatedFats = scanData.data?.saturatedFat
                        val fiber = scanData.data?.fiber
                        // Only one of the two slots is filled: when isSaltShown() is true the salt
                        // reading goes to salt_ and sodium is null, otherwise the sodium reading
                        // goes to sodium and salt_ is null.
                        val salt = if (f.isSaltShown()) scanData.data?.salt else scanData.data?.sodium
                        val sodium = if (!f.isSaltShown()) salt else null
                        val salt_ = if (f.isSaltShown()) salt else null
                        val sugar = scanData.data?.sugar
                        // When calories exist but the unit name could not be mapped, the sheet's
                        // defaultEnergyUnit is used; with no calories a null unit passes through
                        // unchanged.
                        val result = ScanFoodNutritionLabel(servingUnitTypeDivSize, scanData.data?.servingAmount, servingName, amount,
                            if (calories != null && energyUnitName == null) f.defaultEnergyUnit else energyUnitName, calories, proteins, carbs, fats, transFats, saturatedFats, fiber, sodium, salt_, sugar, scanData.data?.extra)
                        val scanLabelResult = ScanFoodNutritionLabelWithImage(result, scanData.url)
                        // tryEmit does not suspend; it returns false instead of waiting when the
                        // flow cannot accept the value at that moment.
                        f.scanLabelViewModel.scanResult.tryEmit(scanLabelResult)
                    }
                    is Response.Error -> {
                        // On error the user sees a toast, the scan view model's error flag is set
                        // and the loading dialog closes.
                        ViewUtils.showToast(f, f.getString(R.string.errorScanLabel))
                        f.scanLabelViewModel.scanError.value = true
                        f.dismiss()
                    }
                }
            }
            28 -> {
                val response = value as Response<*>; val f = target as InsertItemBottomSheet
                when (response) {
                    is Response.Success -> { f.dismiss(); FragmentResults.setResult(Bundle().apply { putSerializable("ARGS_CALLBACK_INSERT", response.data as Serializable) }, f, "ARGS_CALLBACK_INSERT") }
                    is Response.Error -> {}
                }
            }
            else -> {
                val response = value as Response<*>; val f = target as UploadProductSheet
                when (response) {
                    is Response.Success -> {
                        f.canApplyGamification = (response.data as ShippedProductGamification).canApplyUserGamification; val data = response.data as ShippedProductGamification
                        ViewUtils.setVisible(f.binding!!.clGamification, data.canApplyUserGamification)
                        val countCorrectedFoodScannedMonth = data.countUserAcceptedProducts
                        // With an integer count of 23 accepted products, the counter shows 3/10,
                        // the progress bar is set to 3 / 10.0 × 100 = 30, and the gift count is 23
                        // / 10 = 2.
                        val numberOfCorrectionsMissingText = (countCorrectedFoodScannedMonth % 10).toString() + "/10"
                        val numberPremiumGift = countCorrectedFoodScannedMonth / 10
                        // The coupon end date is formatted for the user's country only when
                        // present; a null date leaves tvCouponEndDate as it was.
                        val monthDateText = data.couponEndDate?.let { f.getDraletoUtilsRefactor().getDateFormatMonthGiftCoupon(f.requireContext(), it, f.getMUserViewModel()!!.country) }
                        f.binding!!.tvCorrectionsCount.text = numberOfCorrectionsMissingText
                        f.binding!!.pbCorrections.progress = ((countCorrectedFoodScannedMonth % 10) / 10.0 * 100).toInt()
                        f.binding!!.tvPremiumGifts.text = numberPremiumGift.toString()
                        if (monthDateText != null) f.binding!!.tvCouponEndDate.text = monthDateText
                        // The premium banner follows the cached premium flag; on error
                        // gamification is turned off and its section hidden, leaving the counters
                        // untouched.
                        ViewUtils.setVisible(f.binding!!.clPremiumBanner, f.getMUserViewModel()!!.isPremium)
                    }
                    is Response.Error -> { f.canApplyGamification = false; ViewUtils.setVisible(f.binding!!.clGamification, false) }
                }
            }
        }
    }
}
