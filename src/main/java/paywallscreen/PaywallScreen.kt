package paywallscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The paywall screen's composables in the compiled form ComposableLambdaDispatcher (kind 22) calls them in. */
object PaywallScreen {

    /** The header with the user's name. */
    @JvmStatic
    fun UserHeader(modifier: Modifier, user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Text(user.fetchName(), modifier = modifier, fontWeight = FontWeight.Bold, fontSize = 20.sp)
        }
    }
}
