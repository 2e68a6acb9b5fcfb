package app.plainscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import app.planner2.PlanViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import effects.ViewModelAction
import models.PlanPreferences
import models.PlanSettings
import planner.PlannerCallback
import plans.PlanState

/**
 * The plan-settings screen ComposeContentLambda's last kind calls in compiled form as
 * `com.facebook.appevents.g_2.j(...)` (arguments, composer, changed flags). No file tells that
 * screen's content, so it is the plainest view: its title (the given values carry no fields).
 */
@Suppress("UNUSED_PARAMETER")
fun com.facebook.appevents.g_2.j(
    planViewModel: PlanViewModel,
    planState: PlanState?,
    settings: PlanSettings,
    preferences: PlanPreferences,
    fragment: Fragment,
    plannerViewModel: PlannerViewModel,
    firstAction: ViewModelAction,
    secondAction: ViewModelAction,
    plannerCallback: PlannerCallback,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { PlanSettingsScreen() }

/** The plain plan-settings view: its title. */
@Composable
fun PlanSettingsScreen() {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.s2c_plan_settings_title))
    }
}
