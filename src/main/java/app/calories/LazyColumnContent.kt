/*
 * Supplies the body of a LazyColumn as a single item that renders DashboardItemContent, forwarding
 * every constructor argument unchanged and in the same order.
 */
package app.calories

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import app.plan.actions.ConfigurationPlanViewModel
import theme.AppColors as ViewModelState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * Holds the dashboard's data and state holders so the lazy content lambda can be a plain object.
 * The states are typed only as State<*> or MutableState<*>, and this class never reads or writes
 * them; it only passes them on.
 */
class LazyColumnContent(
    private val composeParams: ComposeParams,
    private val dailyRecord: DailyRecord?,
    private val stateHolder: ConfigurationPlanViewModel?,
    private val viewModelState: ViewModelState?,
    private val innerContent: ((Any?) -> Unit)?,
    private val userCopyDelegate: MutableState<*>,
    private val isRestoreLabelVisibleDelegate: MutableState<*>,
    private val context: Context,
    private val speedValueRememberDelegate: State<*>,
    private val targetCaloriesDelegate: State<*>,
    private val forceTargetCaloriesAnimationDelegate: MutableState<*>,
    private val isAdjustmentActivatedDelegate: MutableState<*>,
    private val speedValueAndColorDelegate: MutableState<*>,
    private val goalInSelectedLanguageDelegate: MutableState<*>,
    private val user: User?,
    private val goalWeightWithSelectedMetricDelegate: State<*>,
    private val isWeightSettingsVisibleDelegate: MutableState<*>,
    private val isCalorieBottomVisibleDelegate: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * Called with the LazyColumn's scope. Adding exactly one item means the whole dashboard is
     * composed as one lazy entry rather than as separate items that are composed and disposed
     * independently.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            DashboardItemContent(
                composeParams,
                dailyRecord,
                stateHolder,
                viewModelState,
                innerContent,
                userCopyDelegate,
                isRestoreLabelVisibleDelegate,
                context,
                speedValueRememberDelegate,
                targetCaloriesDelegate,
                forceTargetCaloriesAnimationDelegate,
                isAdjustmentActivatedDelegate,
                speedValueAndColorDelegate,
                goalInSelectedLanguageDelegate,
                user,
                goalWeightWithSelectedMetricDelegate,
                isWeightSettingsVisibleDelegate,
                isCalorieBottomVisibleDelegate
            )
        }
    }
}
