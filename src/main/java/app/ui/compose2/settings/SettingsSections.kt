package app.ui.compose2.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.ui.helpers.ComposeUiHelpers
import app.utils.ComposeUtils
import com.bumptech.glide.d_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.facebook.appevents.g_2

// Settings sections ComposeActionHandler calls in compiled form (composeParams, composer, changed) whose
// content no file tells: each shows its title (and, where one is given, a line under it), the plainest
// view of what it is given (readings; strings in strings_s2b.xml).

/** A section's title in bold, with an optional line under it. */
@Composable
fun PlainSection(@StringRes title: Int, detail: String? = null) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text = stringResource(title), fontWeight = FontWeight.Bold)
        if (!detail.isNullOrEmpty()) {
            Text(text = detail, modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/** The general reminders section (index 6). */
fun GeneralRemindersContent(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlainSection(R.string.s2b_section_reminders) }

/** The meal suggestions' settings section at index 8, beside d_2.a, c and x (index 7, 9, 10). */
fun d_2.Companion.i(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlainSection(R.string.s2b_section_meal_settings) }

/** The suggestions section at index 11. */
fun g_2.a(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlainSection(R.string.s2b_section_suggestions) }

/** The plan configuration section (index 13). */
fun ComposeUiHelpers.PlanConfigurationContent(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlainSection(R.string.s2b_section_plan_configuration) }

/** The progress section (indices 14 and 15). */
fun ComposeUtils.ProgressContent(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PlainSection(R.string.s2b_section_progress) }
