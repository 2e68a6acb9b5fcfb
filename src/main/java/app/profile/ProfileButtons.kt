package app.profile

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** A screen's action buttons in the compiled form ComposeContentLambda2 (kind 14) calls them in. */
object ProfileButtons {

    /** One button that runs [onDone]; [user] is the signed-in user the caller holds (not read). */
    @JvmStatic
    fun ProfileActionButtons(@Suppress("UNUSED_PARAMETER") user: User?, onDone: () -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Button(onClick = onDone) { Text(stringResource(R.string.compose_done)) }
        }
    }
}
