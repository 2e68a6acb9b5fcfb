/*
 * Renders one composable from a fixed set, picked by the index given at construction, so one
 * function type can stand for many screen sections. Each composable gets the same ComposeParams
 * and the current Composer. The flags passed in at call time are not forwarded; a fixed value
 * built by updateChangedFlags goes in their place. The Suppress lets the file call members whose
 * visibility would otherwise block it, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.ComposeUiHelpers
import app.utils.ComposeUtils
import app.ui.compose2.CompiledScreens.emptyDataScreen
import app.ui.compose2.CompiledScreens.exportDialog
import app.ui.compose2.CompiledScreens.ExportPlanScreen
import app.ui.compose2.CompiledScreens.PlanExportContent
import app.util3.StreakBanner
import app.profile.ProfileSettingsContent
import app.ui.compose2.settings.GeneralRemindersContent
import app.ui.compose2.settings.PlanConfigurationContent
import app.ui.compose2.settings.ProgressContent
import app.ui.compose2.settings.a
import app.ui.compose2.settings.i
import app.ui.compose2.CompiledScreens.PlanMessageBanner
import jb.StatsSection
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// The middle constructor argument is accepted but not kept.
class ComposeActionHandler(
    private val composeParams: ComposeParams,
    changed: Int,
    private val index: Int,
) : (Composer, Int) -> Unit {

    /**
     * Any index outside 0 to 21, negative ones included, falls through to StatsSection, so a wrong
     * index still draws something instead of failing.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The choice is made again on every call, but index never changes, so one instance always
        // renders the same composable.
        when (index) {
            // Indexes 0 and 1 render the same section, as do 2 and 3, 14 and 15, and 18 and 20, so
            // changing one arm of a pair leaves its twin as it was.
            0 -> ExerciseSettingsContent.ExerciseConnectionSection(composeParams, composer, updateChangedFlags(9))
            1 -> ExerciseSettingsContent.ExerciseConnectionSection(composeParams, composer, updateChangedFlags(9))
            2 -> ExerciseSettingsContent.ExerciseSettingsSection(composeParams, composer, updateChangedFlags(9))
            3 -> ExerciseSettingsContent.ExerciseSettingsSection(composeParams, composer, updateChangedFlags(9))
            4 -> MealListComposables.renderMealPlanner(composeParams, composer, updateChangedFlags(9))
            5 -> ProfileSettingsContent(composeParams, composer, updateChangedFlags(9))
            6 -> GeneralRemindersContent(composeParams, composer, updateChangedFlags(9))
            7 -> d_2.a(composeParams, composer, updateChangedFlags(9))
            8 -> d_2.i(composeParams, composer, updateChangedFlags(9))
            9 -> d_2.c(composeParams, composer, updateChangedFlags(9))
            10 -> d_2.x(composeParams, composer, updateChangedFlags(9))
            11 -> g_2.a(composeParams, composer, updateChangedFlags(9))
            // Only this arm passes 71 to updateChangedFlags; every other arm passes 9.
            12 -> PlanMessageBanner(composeParams, composer, updateChangedFlags(71))
            13 -> ComposeUiHelpers.PlanConfigurationContent(composeParams, composer, updateChangedFlags(9))
            14 -> ComposeUtils.ProgressContent(composeParams, composer, updateChangedFlags(9))
            15 -> ComposeUtils.ProgressContent(composeParams, composer, updateChangedFlags(9))
            16 -> emptyDataScreen(composeParams, composer, updateChangedFlags(9))
            17 -> exportDialog(composeParams, composer, updateChangedFlags(9))
            18 -> PlanExportContent(composeParams, composer, updateChangedFlags(9))
            19 -> ExportPlanScreen(composeParams, composer, updateChangedFlags(9))
            20 -> PlanExportContent(composeParams, composer, updateChangedFlags(9))
            21 -> StreakBanner(composeParams, composer, updateChangedFlags(9))
            else -> StatsSection(composeParams, composer, updateChangedFlags(9))
        }
    }
}
