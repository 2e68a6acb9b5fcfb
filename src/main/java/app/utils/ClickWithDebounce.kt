package app.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import extensions.clickWithDebounce as viewClickWithDebounce

/** [view]'s debounced click (extensions.clickWithDebounce), in the static form the scanner calls. */
fun clickWithDebounce(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) =
    view.viewClickWithDebounce(intervalMillis, owner, action)
