package water

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.compose.compiled.runComposable

/**
 * The water section's glasses on the plan (app.plan.ui.PlanAdapterComposable case 1): one glass per
 * container of the selected day's water goal, filled for the containers drunk (imported water
 * included). Nothing is drawn before the plan has a selected day.
 */
object BodyWaterSection {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed and 1) { Glasses(composeParams) }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Glasses(composeParams: ComposeParams) {
        val record by composeParams.planViewModel!!.selectedRecordHolder.collectAsState()
        val water = record?.waterProgress ?: return
        val consumed = water.fetchRealConsumedNumberOfContainers(true)
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (index in 0 until water.totalNumberOfContainers) {
                Box(
                    modifier = Modifier
                        .size(width = 22.dp, height = 30.dp)
                        .background(
                            colorResource(if (index < consumed) R.color.blue_500 else R.color.progress_grey),
                            RoundedCornerShape(bottomStart = 6.dp, bottomEnd = 6.dp, topStart = 2.dp, topEnd = 2.dp),
                        )
                )
            }
        }
    }
}
