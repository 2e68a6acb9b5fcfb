package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * State shared by the screens of the main activity; here the planner tutorial's progress, which the
 * log-items sheet reads when it is opened from the tutorial.
 */
class SharedViewModel : ViewModel() {
    /** The planner tutorial's current step (null outside the tutorial). */
    val plannerTutorialState = MutableLiveData<Any?>(null)

    /** Events one screen sends to another (the log-items sheet collects them). */
    val sharedEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** The action a screen asked for last (the log-items sheet forwards its pending one). */
    val action = MutableLiveData<Any?>()

    /** Sets [action]; a requested one also goes to [sharedEvents], where the log-items sheet takes it (LogItemCollector 7). */
    fun updateAction(value: Any?) {
        action.value = value
        if (value != null) sharedEvents.tryEmit(value)
    }
}
