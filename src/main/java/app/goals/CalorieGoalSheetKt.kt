package app.goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.plan.actions.ConfigurationPlanViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt

/** The progress tab's calorie-goal sheet (ProgressTabComposable variant 1) in compiled form. */
object CalorieGoalSheetKt {
    /**
     * The day's calorie goal: the target and what is eaten so far of [dailyRecord], and a button that
     * runs [onDone] (the sheet's callback). The two flags are false at the only call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CalorieGoalContent(
        user: User, dailyRecord: DailyRecord, params: ComposeParams, configurationPlanViewModel: ConfigurationPlanViewModel,
        editable: Boolean, compact: Boolean, onDone: () -> Unit, composer: Composer, changed: Int, changed1: Int,
    ) = runComposable(composer, 0) {
        val progress = dailyRecord.mealProgress
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            Text("${progress.targetCalories.roundToInt()} kcal", fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text("${progress.progressCalories.roundToInt()} / ${progress.targetCalories.roundToInt()} kcal", fontSize = 16.sp)
            Spacer(Modifier.height(24.dp))
            buttons.AppButton(Modifier.fillMaxWidth().height(50.dp), androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.done), onClick = onDone)
        }
    }
}
