package S

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens on the fragment's parent manager for the result [requestKey] (the manager the
 * fragment's pickers are shown in) and hands each result to [listener] with its key.
 */
fun Fragment.listenForFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) {
    setFragmentResultListener(requestKey) { key, bundle -> listener(key, bundle) }
}
