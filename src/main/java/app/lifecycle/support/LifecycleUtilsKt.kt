package app.lifecycle.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspend until the lifecycle reaches [Lifecycle.State.STARTED]. */
suspend fun Lifecycle.whenStarted() {
    // Check if the lifecycle is already at or above STARTED
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // Returning early avoids registering an observer when no wait is needed.
        return
    }

    // Suspend using suspendCancellableCoroutine to bridge callback-based observer with coroutines
    var observer: LifecycleObserver? = null

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = ChartEntry(cont)
            // Assigned before addObserver so the finally block can always remove the observer,
            // whether the wait resumes, fails or is cancelled.
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        // Ensure the observer is removed even on failure or cancellation.
        observer?.let { removeObserver(it) }
    }
}
