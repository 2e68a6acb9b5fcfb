/*
 * A Lifecycle that forwards observer registration to the owner's current lifecycleOwner, does
 * nothing when none is set, and always reports INITIALIZED.
 */
package presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class PresentationLifecycle(
    private val owner: PresentationLifecycleOwner
) : Lifecycle() {

    override fun addObserver(observer: LifecycleObserver) {
        owner.lifecycleOwner?.lifecycle?.addObserver(observer)
    }

    override val currentState: State get() = State.INITIALIZED

    override fun removeObserver(observer: LifecycleObserver) {
        owner.lifecycleOwner?.lifecycle?.removeObserver(observer)
    }
}
