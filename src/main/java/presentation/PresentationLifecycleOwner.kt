package presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The saved-state owner PresentationHelper gives the presentation's window: an empty registry
 * (restored from nothing) and a [PresentationLifecycle] that hands observers on to the process's
 * lifecycle ([lifecycleOwner]).
 */
object PresentationLifecycleOwner : SavedStateRegistryOwner {
    private val controller = SavedStateRegistryController.create(this).apply { performRestore(null) }

    val lifecycleOwner: LifecycleOwner? = ProcessLifecycleOwner.get()

    override val lifecycle: Lifecycle
        get() = PresentationLifecycle(this)

    override val savedStateRegistry: SavedStateRegistry
        get() = controller.savedStateRegistry
}
