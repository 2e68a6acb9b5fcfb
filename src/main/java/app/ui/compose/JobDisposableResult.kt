package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/** A DisposableEffect's result (ComposeCallback kind 1): leaving the composition cancels [job]. */
class JobDisposableResult(private val job: Job, @Suppress("unused") private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        job.cancel(null)
    }
}
