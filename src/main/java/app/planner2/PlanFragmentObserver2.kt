/*
 * Reacts to LiveData values for PlanFragment, with the branch fixed at construction by an integer
 * type. Each branch casts the incoming value to the type it expects, so attaching an instance to a
 * source of another type throws ClassCastException. The branches show dialogs and sheets, launch
 * activities, refresh the plan or update view model state. Branch 1 performs the main setup once
 * the plan has loaded: it fills view model state, sets up the fragment's observers, listeners and
 * views, clears onboarding flags and may schedule a background sync of daily records.
 */
package app.planner2

import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import app.dialogs2.ThemedSheetFragment
import fasting.FastingViewModel
import geass.RecipeGeassSheet as BottomSheetGeass
import app.meals.ui.CoachHelpers
import plansync.PlanSyncViewModel
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.core.worker.SyncDailyRecordsWorker
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.DynamicDialog
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The type stays fixed for the instance's lifetime, and any value outside 0–13 reaches the else
 * branch.
 */
class PlanFragmentObserver2(val fragment: PlanFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null dialog shows nothing.
                val dialog = value as DynamicDialog?
                if (dialog != null) {
                    with(fragment) {
                        ViewUtils.showDialog(this, AlertDialogObject(
                            title = if (mUserViewModel!!.language == "ES") dialog.title_es else dialog.title_en,
                            body = if (mUserViewModel!!.language == "ES") dialog.body_es else dialog.body_en,
                            buttonPositive = if (mUserViewModel!!.language == "ES") dialog.actionButtonText_es else dialog.actionButtonText_en,
                            buttonNegative = getString(R.string.str_go_back),
                            buttonNegativeAction = { hideDynamicDialog() },
                            buttonPositiveAction = { if (dialog.actionType == "open_paywall") planViewModel.goToSubscribe("DIALOG_PLAN_${dialog.id}") },
                            isCancelable = false,
                            showCloseButton = false,
                            screenAction = { },
                            imageUrl = dialog.imageUrl,
                            isImageDialog = true
                        ))
                    }
                }
            }
            1 -> {
                // A false value skips all setup, and a null or non-Boolean value throws.
                val isSuccess = value as Boolean
                with(fragment) {
                    if (isSuccess) {
                        // Requires a loaded daily record, because a null value throws here.
                        val record = planViewModel.dailyRecordLive.value!! as DailyRecord
                        val user = mUserViewModel!!
                        val context = requireContext()

                        // The loading and refreshing flags are cleared before the views are built.
                        planViewModel.isLoadingLive.value = false
                        planViewModel.isRefreshingLive.value = false

                        planViewModel.userLive.value = user
                        planViewModel.recordHolder.value = record
                        planViewModel.waterTextFlow.value = (record.waterProgress.fetchConsumedMlInStringWithMetric(user.isImperialMassVolume, context, record.waterProgress))
                        // The selected date follows the record's registration date rather than any
                        // previously selected date.
                        planViewModel.selectedDateLive.value = record.realRegistrationDate


                        (syncViewModel.value as PlanSyncViewModel).planSyncIdLive.value = mUserViewModel!!.planSyncID

                        // Fastings are pushed only when fasting is explicitly enabled, and null
                        // preferences count as disabled. Pushing them requires planDataLive to
                        // hold a value.
                        if (mUserViewModel!!.preferences?.fastPreferences?.isEnabled == true) (settingsViewModel.value as FastingViewModel).fastingsFlow.value = (planViewModel.planDataLive.value!! as PlanData).fastings

                        // These run only after the view model state above is filled, so the
                        // observers and views start from populated values.
                        setupObservers()
                        setupListeners()
                        setupViews()

                        // Clears the stored plan-builder record and the onboarding flag, so later
                        // loads are not treated as coming from onboarding.
                        mSharedPreferences.lastDailyRecordMealPlanBuilder = null
                        mSharedPreferences.preferences.edit().putBoolean("IS_FROM_ONBOARDING_PLAN_BUILDER", false).apply()

                        //Analytics para el onBoarding
                        if (mSharedPreferences.preferences.getBoolean("ONBOARDING_CREATED", false)) {
                            with(draletoAnalyticsManager) {
                                sharedPreferencesDraleto.apply {
                                    if (!preferences.getBoolean("ONBOARDING_FINISH", false)) {
                                        setOnBoardingFinish("onboardingPlan")
                                        CoachHelpers.saveBooleanPref(preferences, "ONBOARDING_FINISH", true)
                                    }
                                }
                                planViewModel.onboardingCompleted = true
                            }
                        }

                        with(mPlanViewmodel) {
                            // The sync work is enqueued on each load until
                            // isAllDailyrecordsFetched becomes true, and that flag is not set
                            // here.
                            val areRecordsSynced = appPreferences.preferences.getBoolean("isAllDailyrecordsFetched", false)
                            if (areRecordsSynced.not()) {
                                // The unique name with REPLACE means a new request replaces a
                                // pending one instead of queuing a duplicate.
                                workManager.beginUniqueWork("SYNC_DAILY_RECORDS_WORK_NAME", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<SyncDailyRecordsWorker>().apply {
                                    // The work runs only with a network connection. It is
                                    // expedited when quota allows and otherwise runs as ordinary
                                    // work.
                                    setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                }.build()).enqueue()
                            }
                        }

                        planViewModel.refreshPlan()

                        // Products are fetched in the discount view model's own scope, and only
                        // when that view model exists.
                        discountViewModel?.apply {
                            viewModelScope.launch {
                                fetchProducts()
                            }
                        }


                        mSharedPreferences.preferences.edit {
                            putBoolean("isOnTrackTutorial", false)
                        }

                        mSharedPreferences.setForceSubscriptionExpiredAndCancel(false)

                        // Setting null clears any pending install-sheet value, and this step is
                        // skipped when the flow itself is null.
                        planViewModel.isShowBottomSheetInstallSkelSubscriptionFlow?.value = null
                    }
                }
            }
            2 -> {
                // On success the recipe opens in a bottom sheet. On error nothing is shown to the
                // user and the failure goes to Crashlytics.
                when (val response = value as Response<Recipe>) {
                    is Response.Success -> {
                        BottomSheetGeass.newInstance(response.data, false, meal = null, isFromPlanner = false)
                            .show(fragment.parentFragmentManager, "TAG_GEASS_BOTTOMSHEET")
                    }
                    is Response.Error -> {
                        with(FirebaseCrashlytics.getInstance()) {
                            // This key marks where the recorded exception came from.
                            setCustomKey("openGeassRecipeFromIntent", true)
                            recordException(response.failure)
                        }
                    }
                }
            }
            3 -> {
                (value as Recipe?)?.let { recipe ->
                    with(fragment) {
                        ViewUtils.openRecipeSheet(this, recipe, isEditable = false, from = "plan")
                        // The opening flag is reset with postValue right after the sheet is
                        // requested.
                        mMenuSharedViewModels.isOpeningRecipe.postValue(false)
                    }
                }
            }
            4 -> {
                with(fragment) {
                    // The user is marked premium before updating, and a null user is passed to
                    // updateUser unchanged.
                    val updatedUser = (value as User?)?.apply { isPremium = true }
                    planViewModel.updateUser(updatedUser)
                }
            }
            5 -> {
                val record = value as DailyRecord?
                with(fragment) {
                    if (record != null) {
                        // Launching through pickerLauncher returns the activity's result to the
                        // fragment, and the record travels as the ARGS_DATE_SELECTED extra. A null
                        // record launches nothing.
                        pickerLauncher.launch(Intent(context, QuickRecordDayActivity::class.java).apply {
                            putExtra("ARGS_QUICK_RECORD_ORIGIN", 1)
                            putExtra("ARGS_DATE_SELECTED", record)
                            putExtra("ARGS_QUICK_RECORD_OPEN_TEST", true)
                        })
                    }
                }
            }
            6 -> {
                val refresh = value as Boolean
                with(fragment) {
                    if (refresh) {
                        planViewModel.refreshPlan()
                    }
                }
            }
            7 -> {
                val doc = value as DocumentSnapshot
                with(fragment) {
                    // The check is marked done before the document is inspected, so a missing
                    // document or field still counts as checked.
                    planViewModel.lastLoginChecked = true
                    if (doc.exists() && doc.contains("lastLogin")) {
                        val lastLogin = (doc.get("lastLogin") as Timestamp).toDate()
                        val now = Date()
                        // If the last login was 40 days ago, the first branch runs. At 10 days, a
                        // non-premium user gets the banner, while a premium or unknown user gets
                        // nothing, because isPremium == false fails when mUserViewModel is null.
                        val daysAbsent = AppUtils.wholeDaysBetween(now, lastLogin)
                        println("diffDays $daysAbsent")
                        when {
                            // The 30-day case is tested first and applies whatever the premium
                            // status is.
                            daysAbsent >= 30 -> {
                                showComebackDiscount()
                                mSharedPreferences.isWelcomeOfferShown = true
                                // The sheet is shown with an empty arguments bundle.
                                ThemedSheetFragment().apply { arguments = Bundle() }
                                    .show(parentFragmentManager, "")
                            }
                            daysAbsent >= 7 && mUserViewModel?.isPremium == false -> {
                                showComebackDiscount()
                                mSharedPreferences.isWelcomeOfferShown = true
                                val intent = Intent(
                                    requireContext(),
                                    PayWallActivity::class.java
                                )
                                // Tapping the banner opens the paywall activity.
                                ViewUtils.showBanner(this, bannerAction = { startActivity(intent) }, bannerType = "banner")
                            }

                        }
                    }
                }
            }
            8 -> {
                // The cast only checks the type, and refresh is disabled whether the value is true
                // or false.
                value as Boolean
                with(fragment) {
                    ViewUtils.setRefreshEnabled(this, false)
                }
            }
            9 -> {
                // Only true navigates. Finishing the activity removes the plan screen so the user
                // does not return to it.
                val gotoOnboarding = value as Boolean
                with(fragment) {
                    if (gotoOnboarding) {
                        startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
                        activity?.finish()
                    }
                }
            }
            10 -> {
                with(fragment) {
                    // Success does nothing beyond clearing the loading state below.
                    when (val response = value as Response<*>) {
                        is Response.Success -> {
                        }
                        is Response.Error -> {
                            response.failure.printStackTrace()
                            // The unit is "kJ" or the lowercase kcal string and is used only in
                            // the calorie messages. This requires user preferences to be non-null.
                            val unit = if (mUserViewModel!!.preferences!!.metricPreferences.isKj) "kJ" else getString(R.string.str_kcal).lowercase()

                            // Failure types other than these three show no message.
                            when (val failure = response.failure) {
                                is Failure.AdjustServingsNoRemainingCalories -> {
                                    ViewUtils.showMessage(this, getString(R.string.adjust_servings_no_remaining_calories, unit))
                                }
                                is Failure.AdjustServingsNoFoodsToAdjust -> {
                                    ViewUtils.showMessage(this, getString(R.string.adjust_servings_no_foods_to_adjust))
                                }
                                is Failure.AdjustServingsNoRemainingNoFoodsToAdjust -> {
                                    // Reuses the no-remaining-calories message for this combined
                                    // case.
                                    ViewUtils.showMessage(this, getString(R.string.adjust_servings_no_remaining_calories, unit))
                                }
                            }
                            planViewModel.setLoading(false)
                        }
                    }
                    // Loading is cleared for every response, both success and error.
                    planViewModel.setLoading(false)
                }
            }
            11 -> {
                value as DailyRecord
                with(fragment) {
                    // The value is only type-checked, and the builder opens from a coroutine on
                    // the IO dispatcher tied to the fragment's lifecycle.
                    lifecycleScope.launch(Dispatchers.IO) {
                        openMealPlanBuilder()
                    }
                }

            }
            12 -> {
                value as Boolean
                with(fragment) {
                    // The plan refreshes whatever the Boolean value is.
                    planViewModel.refreshPlan()
                }
            }
            13 -> {
                value as DailyRecord
                with(fragment) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // As with the builder, the value is only type-checked and the grocery list
                        // editor opens on the IO dispatcher.
                        openEditGroceryList()
                    }
                }
            }
            else -> {
                with(fragment) {
                    // Every type other than 0–13 treats the value as a daily record, and a null
                    // record is ignored.
                    val dailyRecord = value as DailyRecord?
                    dailyRecord?.let {
                        // Defaults are applied with plan data updated and a load notification
                        // enabled, and only then is onDailyRecordLoaded called.
                        planViewModel.setDailyRecordDefaults(dailyRecord, updatePlanData = true, notifyDailyRecordLoaded = true)
                        planViewModel.onDailyRecordLoaded()
                    }
                }
            }
        }
    }
}
