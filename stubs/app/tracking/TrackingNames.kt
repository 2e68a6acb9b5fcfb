// Facebook's codeless event tracking in the shape the minifier left it (package app.tracking), as
// TaskRunner kind 20 runs it: a scan of the current activity's views whose text is short enough,
// each given a listener that logs taps on it with the screen's name.
package app.tracking

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/** The scan of one activity ([activityReference]). */
interface AccessibilityScanner {
    val activityReference: WeakReference<Activity>
}

/** The views already given a listener (weakly held). */
object AppSettings {
    @JvmField
    val trackedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
}

/** Walks a view tree. */
object ViewTreeWalker {
    /** [root] and every view under it, parents before children. */
    @JvmStatic
    fun collectViews(root: View): List<View> {
        val views = ArrayList<View>()
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            views.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
            }
        }
        return views
    }

    /** The text a view shows: a text view's text, else its content description; "" for none. */
    @JvmStatic
    fun getText(view: View): String =
        ((view as? TextView)?.text ?: view.contentDescription)?.toString() ?: ""
}

/** Gives a view a listener that logs its taps once. */
object ListenerAttacher {
    @JvmStatic
    fun attach(view: View, rootView: View, screenName: String) {
        if (!AppSettings.trackedViews.add(view)) return
        val previous = view.accessibilityDelegate
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    Log.d("CodelessTracking", "$screenName: ${ViewTreeWalker.getText(host)}")
                }
                if (previous != null) previous.sendAccessibilityEvent(host, eventType)
                else super.sendAccessibilityEvent(host, eventType)
            }
        }
    }
}
