package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by the screens of the main activity; here the planner tutorial's progress, which the
 * log-items sheet reads when it is opened from the tutorial.
 */
class SharedViewModel : ViewModel() {
    /** The planner tutorial's current step (null outside the tutorial). */
    val plannerTutorialState = MutableLiveData<Any?>(null)
}
