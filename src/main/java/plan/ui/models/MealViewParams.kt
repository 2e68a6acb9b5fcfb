package plan.ui.models

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * What the plan list needs to build its rows for one day (DailyRecord.fetchListForPlanAdapter):
 * the day, the user, the screen's context and compose parameters, which features the rows show
 * (the tracker question, tooltips / food items), the view models the rows call, the launchers
 * the rows start screens with (add food, filter a meal, delete a meal), and whether the rows can
 * be edited and dragged (a shared, read-only day cannot).
 */
class MealViewParams(
    val dailyRecord: DailyRecord,
    val currentUser: User,
    val context: Context,
    val params: ComposeParams,
    val hasFeatureQuestion: Boolean,
    val hasFeatureTooltipSupport: Boolean,
    val draletoAnalytics: Any?,
    val bottomSheetLauncher: ViewModel?,
    val viewModel2: ViewModel?,
    val launcher: ActivityResultLauncher<Intent>?,
    val filterMealActivityLauncher: ActivityResultLauncher<Intent>?,
    val deleteMealActivityLauncher: ActivityResultLauncher<Intent>?,
    val isEditable: Boolean = true,
    val isDragEnabled: Boolean = true
) {
    /**
     * The form the plan observers build: the tracker flag and the food-items flag, the paywall
     * view model, the plan-sync view model when there is one, and the add and delete launchers
     * (the add launcher also filters).
     */
    constructor(
        recordData: DailyRecord,
        userData: User,
        contextData: Context,
        composeParams: ComposeParams,
        isTrackerActivated: Boolean,
        foodItemsVisibility: Boolean,
        mealRecordViewModelData: ViewModel?,
        planStateViewModelData: ViewModel? = null,
        launcherData: ActivityResultLauncher<Intent>?,
        deleteLauncherData: ActivityResultLauncher<Intent>?
    ) : this(
        dailyRecord = recordData,
        currentUser = userData,
        context = contextData,
        params = composeParams,
        hasFeatureQuestion = isTrackerActivated,
        hasFeatureTooltipSupport = foodItemsVisibility,
        draletoAnalytics = null,
        bottomSheetLauncher = mealRecordViewModelData,
        viewModel2 = planStateViewModelData,
        launcher = launcherData,
        filterMealActivityLauncher = launcherData,
        deleteMealActivityLauncher = deleteLauncherData
    )

    // The names the list builders read.
    val user: User get() = currentUser
    val composeParams: ComposeParams get() = params
    val isTrackerActivated: Boolean get() = hasFeatureQuestion
    val foodItemsVisibility: Boolean get() = hasFeatureTooltipSupport

    /**
     * The same parameters for another day and user (null keeps this one's), read-only when
     * isEditable and isDragEnabled are false.
     */
    fun copy(
        dailyRecord: DailyRecord? = null,
        currentUser: User? = null,
        isEditable: Boolean = this.isEditable,
        isDragEnabled: Boolean = this.isDragEnabled
    ): MealViewParams =
        MealViewParams(
            dailyRecord ?: this.dailyRecord,
            currentUser ?: this.currentUser,
            context,
            params,
            hasFeatureQuestion,
            hasFeatureTooltipSupport,
            draletoAnalytics,
            bottomSheetLauncher,
            viewModel2,
            launcher,
            filterMealActivityLauncher,
            deleteMealActivityLauncher,
            isEditable,
            isDragEnabled
        )

    companion object {
        /**
         * base with the given day and user: a null day keeps base's day, and the user becomes
         * premiumUser (the user whose premium state just changed).
         */
        @JvmStatic
        fun from(base: MealViewParams, dailyRecord: DailyRecord?, premiumUser: User): MealViewParams =
            base.copy(dailyRecord = dailyRecord, currentUser = premiumUser)
    }
}
