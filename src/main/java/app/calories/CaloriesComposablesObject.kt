package app.calories

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.analytics.flags.ExerciseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import theme.FitiaColor

/**
 * The calorie settings' helpers under the object name the goal and speed callbacks call them by;
 * each hands on to the function of CaloriesComposables.kt.
 */
object CaloriesComposables {

    /**
     * The colour and label of the speed [deficit] (whole percent) for [user]'s goal, with the
     * accent of [colors] (the screen's colour provider) for a well controlled or high speed.
     */
    @JvmStatic
    fun getDeficitColorAndText(deficit: Number, user: User, colors: ExerciseViewModel, context: Context): Pair<Color, String> =
        app.calories.getDeficitColorAndText(
            deficit.toDouble(),
            user,
            FitiaColor(
                primary = colors.accentColor(),
                title = colors.primaryColor(),
                inactive = colors.dividerColor(),
                background = colors.backgroundColor(),
            ),
            context,
        )

    /**
     * The plan settings sheet (calories or goal weight, by the two flags): a save row calling
     * [onSave] with the user (compiled form).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlanSettingsSheet(
        user: User, dailyRecord: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?,
        composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
        viewModel: app.plan.actions.ConfigurationPlanViewModel, isCaloriesSetting: Boolean, isGoalWeightSetting: Boolean,
        onSave: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.TextButton(onClick = { onSave(user) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
        }
    }
}
