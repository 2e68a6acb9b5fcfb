package app.draleto.callbacks

import androidx.fragment.app.Fragment

/**
 * Registers [listener] for the results posted under [requestKey] on this fragment's parent
 * fragment manager (as androidx's setFragmentResultListener does): the dispatcher receives the key
 * and the result bundle.
 */
fun Fragment.setFragmentResultListener(requestKey: String, listener: CallbackDispatcher) {
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle ->
        listener(key, bundle)
    }
}
