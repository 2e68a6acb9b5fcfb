package callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.dispatch2.DispatchLambda

/**
 * Fragment results of the settings screens, by [kind]. 17: a value was picked in the generic picker
 * the language and units screen opens ("ARGS_CALLBACK_GENERIC_PICKER"): DispatchLambda 17 shows it and
 * stores it (the app language, the units, the food database language).
 */
class FragmentResultHandler(private val target: Any, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            17 -> DispatchLambda(target, 17).invoke(requestKey, result)
            else -> throw IllegalArgumentException("FragmentResultHandler kind $kind")
        }
    }
}
