package app.callbacks

import android.view.View

/** A callback handed a view, or null when there is none (UpdateCallbackHandler calls it with null). */
fun interface ViewCallback {
    fun invoke(view: View?)
}
