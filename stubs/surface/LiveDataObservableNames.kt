// CameraX's LiveDataObservable as ActionTask kind 22 reaches it (package surface, beside its observer
// adapter ActiveObserver): the LiveData its observers are registered on, from which removeObserver
// takes one off on the main thread. The library keeps the field private, so this is its role only.
package surface

import androidx.lifecycle.LiveData

interface LiveDataObservable {
    /** LiveDataObservable.mLiveData */
    val liveData: LiveData<*>
}
