package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The onboarding's composables in the compiled form ComposeContentLambda2 (kinds 8 and 20) calls them in. */
object OnboardingComposables {

    /**
     * The meal plan loading screen's content: a progress indicator; once it shows, [onShown] runs (the
     * loading fragment's supplier marks the step done).
     */
    @JvmStatic
    fun InfoRowHost(onShown: () -> Any?, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            LaunchedEffect(Unit) { onShown() }
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    /** The user's plan section: the user's name. */
    @JvmStatic
    fun UserPlanSection(user: User, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Column(Modifier.fillMaxWidth()) { Text(user.fetchName(), fontWeight = FontWeight.Bold) }
        }
    }
}
