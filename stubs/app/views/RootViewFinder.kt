// The root view of an activity's window (package app.views), where the codeless event tracking
// (TaskRunner kind 20) walks the views.
package app.views

import android.app.Activity
import android.view.View

object RootViewFinder {
    /** The root of [activity]'s window decor view; null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
