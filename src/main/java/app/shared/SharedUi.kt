package app.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member

/** Screen contents the minifier merged under this name, in the compiled form ComposeContentLambda2 calls them in. */
object SharedUi {

    /**
     * A team member's profile (ComposeContentLambda2 kind 21, TeamsMemberProfileFragment): no file
     * tells more of it than the member, so it shows the member's name and country; nothing while
     * the member isn't known. The screen's params are kept for its actions.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProfileScreenContent(composeParams: ComposeParams, member: Member?, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            if (member != null) {
                val context = LocalContext.current
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(member.fetchName(context), style = MaterialTheme.typography.titleLarge)
                    Text(member.country, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
