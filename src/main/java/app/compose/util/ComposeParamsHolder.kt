package app.compose.util

import android.content.Context
import app.diary.MealPlanBuilderDayFragment
import app.diary.PlanWeekFragment
import app.helpers.PermissionsManager
import app.listeners.MealPlanListener
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * What a meal plan builder page hands to its rows for one day: the day shown ([dailyRecordData]),
 * the user, the context, the screen's compose parameters (its view models and helpers), whether
 * the rows are drawn for the planner ([isPlannerCompose]) and may hide the announcement banner,
 * and the screens and helpers the rows call back (the day or week page, the plan listener, the
 * bottom-sheet navigator, the paywall).
 */
data class ComposeParamsHolder(
    val dailyRecordData: DailyRecord,
    val mUserViewModel: User,
    val context: Context,
    val mainComposeParams: ComposeParams,
    val isPlannerCompose: Boolean = false,
    val checkShouldHideAnnouncement: Boolean = false,
    val permissionsManager: PermissionsManager? = null,
    val mPaywallViewModel: PaywallViewModel? = null,
    val mMealPlanBuilderDayFragment: MealPlanBuilderDayFragment? = null,
    val mListeners: MealPlanListener? = null,
    val mMealPlanBuilderWeekFragment: PlanWeekFragment? = null,
    val mBottomSheetNavigator: Any? = null,
    val mPaywallUtilsRefactor: Any? = null,
)
