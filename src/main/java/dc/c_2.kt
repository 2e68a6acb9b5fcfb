package dc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.user.repository.TypedWrapper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity lifecycle callbacks of TypedWrapper's connectivity-monitor kind (Firestore's
 * AndroidConnectivityMonitor): the first activity started after the app went to the background
 * sets inForeground and lets the monitor tell its listeners whether the network is reachable.
 */
class c_2(private val monitor: TypedWrapper, private val inForeground: AtomicBoolean) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        if (inForeground.compareAndSet(false, true)) {
            monitor.logForeground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
