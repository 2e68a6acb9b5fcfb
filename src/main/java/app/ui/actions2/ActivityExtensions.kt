package app.ui.actions2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Whether the device has a network that reaches the internet right now. */
fun Context.hasInternetConnection(): Boolean = ViewUtils.isNetworkAvailable(this)

/** Shows (or removes) the blocking loading overlay over the activity's content. */
fun Activity.setLoading(isLoading: Boolean) = ViewUtils.setActivityLoading(this, isLoading)

/**
 * Runs action on a click of view; the view stays disabled for intervalMillis after each click, so
 * quick repeated taps run it once.
 */
fun setDebouncedClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) =
    SerializationUtils.setDebouncedClickListener(intervalMillis, view, lifecycleOwner, action)

/**
 * Runs action on a tap of view, ignoring further taps for intervalMillis, while lifecycleOwner is
 * alive (the callbacks the plan list's rows pass return a value, which is not used).
 */
fun setOnDebouncedClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (View) -> Any?) =
    ViewUtils.debounceClicks(intervalMillis, view, lifecycleOwner) { clicked -> action(clicked) }
