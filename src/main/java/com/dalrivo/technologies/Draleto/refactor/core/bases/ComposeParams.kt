package com.dalrivo.technologies.Draleto.refactor.core.bases

import account.AccountViewModel
import app.sync.DraletoEventLogger
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import app.dialog.ShareAsTemplateViewModel
import app.dialog.SharePlanViewModel
import app.exercises.PlanExerciseViewModel
import priveria.coroutines.PriveRiaViewModel
import fasting.FastingViewModel
import foodphoto.CreateFoodWithPhotoViewModel
import app.pushnotification.sheet.HomeViewModel
import app.diary.PlanCalendarViewModel
import notifications.NotificationViewModel
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import plansync.PlanSyncViewModel
import app.data.preferences.AppPreferences
import app.progress.CheckInViewModel
import app.meal.suggestions.RechangeViewModel
import app.ui.actions2.FoodSynonymReplacer
import utils.FitiaUtils
import app.helpers.PermissionsManager

@Keep
data class ComposeParams(
    val fragment: Fragment? = null,
    val menuSharedViewModel: HomeViewModel? = null,
    val planViewModel: PlannerViewModel? = null,
    val databaseViewModel: DatabaseViewModel? = null,
    val configurationPlanViewModel: ConfigurationPlanViewModel? = null,
    val exerciseViewModel: PlanExerciseViewModel? = null,
    val progressViewModel: CheckInViewModel? = null,
    var draletoUtilsRefactor: FitiaUtils? = null,
    var profileViewModel: PriveRiaViewModel? = null,
    val fasticViewModel: FastingViewModel? = null,
    val planSyncViewModel: PlanSyncViewModel? = null,
    var sharedPreferencesDraleto: AppPreferences? = null,
    var refactorText: FoodSynonymReplacer? = null,
    val draletoAnalyticsmanager: DraletoEventLogger? = null,
    var accountViewModel: AccountViewModel? = null,
    val notificationViewModel: NotificationViewModel? = null,
    var rechangeViewModel: RechangeViewModel? = null,
    var mealPlanBuilderViewModel: PlanCalendarViewModel? = null,
    var shareViewModel: SharePlanViewModel? = null,
    var shareAsTemplateViewModel: ShareAsTemplateViewModel? = null,
    val createFoodWithPhotoViewModel: CreateFoodWithPhotoViewModel? = null,
    val payWallViewModel: PaywallViewModel? = null,
    val permissionsManager: PermissionsManager? = null,
    var bottomsheetManager: BottomSheetStateManager? = null
) {
    /**
     * The form the meal plan builder's day page builds (MealPlanBuilderDayFragment.buildPagerState),
     * under its own names: the exercise view model slot (mMFPViewModel) and the plan helpers
     * (mPlansUtilsRefactor) are passed null there and have no field here; the foods' language is
     * the user's, which the rows read from the user, so it is not kept.
     */
    constructor(
        mFragment: Fragment?,
        mSharedViewModels: HomeViewModel?,
        mPlanViewModel: PlannerViewModel?,
        mealViewModel: DatabaseViewModel?,
        mBpViewModel: ConfigurationPlanViewModel?,
        mMFPViewModel: PlanExerciseViewModel?,
        mCheckInViewModel: CheckInViewModel?,
        mOpenAnyUrlUtilsRefactor: FitiaUtils?,
        mPriveriaViewModel: PriveRiaViewModel?,
        mAppPreferences: AppPreferences?,
        mPlansUtilsRefactor: Any?,
        mFoodsLanguage: String?,
        mDraletoAnalyticsManager: DraletoEventLogger?,
        mPermissionsManager: PermissionsManager?,
    ) : this(
        fragment = mFragment,
        menuSharedViewModel = mSharedViewModels,
        planViewModel = mPlanViewModel,
        databaseViewModel = mealViewModel,
        configurationPlanViewModel = mBpViewModel,
        exerciseViewModel = mMFPViewModel,
        progressViewModel = mCheckInViewModel,
        draletoUtilsRefactor = mOpenAnyUrlUtilsRefactor,
        profileViewModel = mPriveriaViewModel,
        sharedPreferencesDraleto = mAppPreferences,
        draletoAnalyticsmanager = mDraletoAnalyticsManager,
        permissionsManager = mPermissionsManager,
    )

    /**
     * The meal photo the share card downloaded from the meal's picture URL (app.animation3.MealCardSurface),
     * null until it has loaded.
     */
    var pelneTecBitmap: android.graphics.Bitmap? = null

    /**
     * The destination of the navigation graph the fragment is shown in, or null when the fragment
     * is not in one (a screen of its own, as the coach's activity) or has no view yet.
     */
    val currentDestination: NavDestination?
        get() = fragment?.let { host ->
            try {
                host.findNavController().currentDestination
            } catch (e: IllegalStateException) {
                null
            }
        }
}
