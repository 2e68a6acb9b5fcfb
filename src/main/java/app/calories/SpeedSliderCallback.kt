/*
 * Composes EstimatedTimeSection for the user's chosen speed, adapting the stored values to the
 * types that section takes.
 */
package app.calories

import androidx.compose.runtime.Composable
import macros.MacroValueCallback as HealthSyncLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class SpeedSliderCallback(
    private val user: User,
    private val speed: Double,
    private val speedAndThumbColor: Pair<*, *>,
    private val dailyRecord: DailyRecord?,
    private val composeParams: ComposeParams,
    private val sliderState: HealthSyncLambda?
) {

    @Composable
    operator fun invoke() {
        // The cast of speedAndThumbColor to Pair<Color, String> is unchecked, so a wrong element
        // type only fails where an element is used. The slider callback is wrapped so that a null
        // sliderState makes changes a no-op.
        EstimatedTimeSection(
            user,
            speed,
            @Suppress("UNCHECKED_CAST") (speedAndThumbColor as Pair<androidx.compose.ui.graphics.Color, String>),
            dailyRecord,
            composeParams,
            { sliderState?.invoke(it) },
        )
    }
}
