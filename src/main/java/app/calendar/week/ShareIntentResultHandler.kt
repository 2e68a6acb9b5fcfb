package app.calendar.week

import androidx.activity.result.ActivityResult
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay

internal suspend fun shareIntentResultHandler(
    activityResult: ActivityResult,
    composeParams: ComposeParams
) {
    // Espera un momento y publica la URI del resultado, si la hay.
    delay(250)
    // A cancelled or empty result carries no data Uri, so nothing is published after the wait.
    val selectedUri = activityResult.data?.data
    if (selectedUri != null) {
        composeParams.shareViewModel?.setUri(selectedUri)
    }
}
