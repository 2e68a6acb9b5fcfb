package app.ui.actions2

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

/** The string [resId] in the language of [context] (the app's chosen language once applied). */
fun localizedString(@StringRes resId: Int, context: Context): String = context.getString(resId)

/**
 * A click listener that ignores taps within [intervalMillis] of the last one and taps while
 * [owner] is not started (listeners.setThrottledClickListener); [onClick] gets the tapped view and
 * its result is not used.
 */
fun setThrottledClick(intervalMillis: Long, view: View, owner: LifecycleOwner, onClick: (View) -> Any?) =
    listeners.setThrottledClickListener(intervalMillis, view, owner) { clicked -> onClick(clicked) }

/** Shows or hides the fragment's loading indicator (ViewUtils.setLoading). */
fun androidx.fragment.app.Fragment.setLoading(isLoading: Boolean) = ViewUtils.setLoading(this, isLoading)
