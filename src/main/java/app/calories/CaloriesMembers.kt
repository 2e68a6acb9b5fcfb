package app.calories

import android.content.Context
import androidx.core.os.bundleOf
import app.sheets.InfoBottomSheet
import app.sheets.TextBottomSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import androidx.compose.ui.graphics.Color
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import theme.FitiaColor

/**
 * The colour of the calorie screen's premium label (CaloriesComposables' title row): the set's
 * primary colour (a reading; the theme's colour sets name no premium colour of their own).
 */
val FitiaColor.premium: Color
    get() = primary

/**
 * The deficit share of the calorie plan (negative to lose weight), as the deficit screen compares it
 * with the one the user picked: the plan's stored calorieDeficitPercentage ([user] and [context] are
 * what the screen hands in; a reading).
 */
@Suppress("UNUSED_PARAMETER")
fun CaloriesAndMacrosPreferences.fetchDeficitPercentage(user: User, context: Context): Double = calorieDeficitPercentage

// The calorie screen's info icons. No file tells the texts behind them, so each opens the plain
// information sheet (InfoBottomSheet) with the title of the row it belongs to, over the screen's
// fragment ([composeParams]); nothing opens without a fragment. [user] is what the rows hand in.

private fun showRowInfo(context: Context, composeParams: ComposeParams, titleRes: Int) {
    val fragment = composeParams.fragment ?: return
    if (!fragment.isAdded) return
    InfoBottomSheet().apply {
        arguments = bundleOf(TextBottomSheet.ARG_TITLE to context.getString(titleRes))
    }.show(fragment.childFragmentManager, "info")
}

/** The automatic-adjustment row's info ("your calories deficit"). */
@Suppress("UNUSED_PARAMETER")
fun showAutomaticAdjustmentInfo(context: Context, composeParams: ComposeParams, user: User) =
    showRowInfo(context, composeParams, R.string.your_calories_deficit)

/** The deficit row's info. */
@Suppress("UNUSED_PARAMETER")
fun showCalorieDeficitInfo(context: Context, composeParams: ComposeParams, user: User) =
    showRowInfo(context, composeParams, R.string.calories_deficit)

/** The goal row's info ("what is your main objective"). */
@Suppress("UNUSED_PARAMETER")
fun showGoalInfo(context: Context, composeParams: ComposeParams, user: User) =
    showRowInfo(context, composeParams, R.string.what_your_main_objective)

/** The estimated-time row's info. */
@Suppress("UNUSED_PARAMETER")
fun showEstimatedTimeInfo(context: Context, composeParams: ComposeParams, user: User) =
    showRowInfo(context, composeParams, R.string.estimated_time)
