package app.util

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import java.util.Date
import zalretec.MeasureSheet
import zalretec.ZalreTecUiState

/** The body-measure composables in the compiled form ComposableLambdaDispatcher (kind 24) calls them in. */
object BodyMeasureComponents {

    /**
     * The body-measure sheet for [state]: shown while the state is visible, for the state's measures
     * (their day, else today); [onClose] runs when it is dismissed.
     */
    @JvmStatic
    fun ZalreTec(onClose: () -> Unit, state: ZalreTecUiState, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val measures = state.zalreTecImmutable
            MeasureSheet(
                date = measures?.registrationDateUTC ?: Date(),
                immutable = measures,
                isVisible = state.isVisible,
                onDismiss = onClose,
                onSaveChanges = onClose,
            )
        }
    }
}
