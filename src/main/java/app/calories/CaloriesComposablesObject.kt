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
}
