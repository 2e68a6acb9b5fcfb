package water

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionLambda
import app.animation2.ComposeContentLambda
import app.animation3.updateWaterProgressSync
import app.data.preferences.AppPreferences
import app.plan.ui.WaterContainerAdapter
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.compose.compiled.runComposable

/**
 * The water section's glasses on the plan (app.plan.ui.PlanAdapterComposable case 1): the first commit's
 * glasses list, a grid (ActionLambda kind 6) whose adapter (WaterContainerAdapter) has one glass per
 * container of the selected day's water goal, the drunk ones selected. A tapped glass goes to the adapter's
 * listener, ComposeContentLambda kind 18, which stores the new water progress on the day; each update of the
 * day hands its progress to the adapter (updateWaterProgressSync). Nothing is drawn before the plan has a
 * selected day.
 */
object BodyWaterSection {
    /** Glasses per row of the grid. */
    private const val COLUMNS = 8

    @JvmStatic
    fun show(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed and 1) { Glasses(composeParams, user) }
    }

    @Composable
    private fun Glasses(composeParams: ComposeParams, user: User) {
        val context = LocalContext.current
        val record by composeParams.planViewModel!!.selectedRecordHolder.collectAsState()
        val water = record?.waterProgress ?: return
        val dailyRecordState: MutableState<DailyRecord?> = remember { mutableStateOf(record) }
        SideEffect { dailyRecordState.value = record }
        val adapterState = remember {
            mutableStateOf(
                WaterContainerAdapter(
                    context, water,
                    ComposeContentLambda(AppPreferences(context), composeParams, user, context, dailyRecordState),
                )
            )
        }
        AndroidView(
            factory = { ActionLambda(COLUMNS, adapterState, it).invoke(it) as RecyclerView },
            modifier = Modifier.fillMaxWidth(),
            update = { updateWaterProgressSync(dailyRecordState, user, composeParams, adapterState) },
        )
    }
}
