package app.profile

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.ui.compose2.settings.PlainSection
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The profile section of the settings (ComposeActionHandler index 5), in the compiled form it is
 * called in. No file tells its content, so it shows its title and the user's name (a reading).
 */
fun ProfileSettingsContent(params: ComposeParams, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        PlainSection(R.string.s2b_section_profile, params.menuSharedViewModel?.currentUser?.name)
    }
