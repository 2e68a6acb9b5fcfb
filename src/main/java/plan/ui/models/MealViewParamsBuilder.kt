package plan.ui.models

import app.compose.util.ComposeParamsHolder
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The plan-list parameters for [dailyRecord] from a meal plan builder page's state ([userData]):
 * its user, context and compose parameters; the paywall view model is what the rows open the
 * paywall with. The builder's rows stay editable and draggable.
 */
fun build(userData: ComposeParamsHolder, dailyRecord: DailyRecord): MealViewParams =
    MealViewParams(
        dailyRecord = dailyRecord,
        currentUser = userData.mUserViewModel,
        context = userData.context,
        params = userData.mainComposeParams,
        hasFeatureQuestion = false,
        hasFeatureTooltipSupport = userData.isPlannerCompose,
        draletoAnalytics = userData.mainComposeParams.draletoAnalyticsmanager,
        bottomSheetLauncher = userData.mPaywallViewModel,
        viewModel2 = userData.mainComposeParams.planSyncViewModel,
        launcher = null,
        filterMealActivityLauncher = null,
        deleteMealActivityLauncher = null,
    )
