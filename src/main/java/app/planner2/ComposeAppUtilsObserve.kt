package app.planner2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.compose.util.AppUtils

/**
 * Observes [liveData] while [lifecycleOwner] is active (the plan page's result handlers call it
 * through app.compose.util.AppUtils).
 */
fun <T> AppUtils.observeLiveData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(lifecycleOwner, observer)
}
