package callbacks

import android.util.Log
import androidx.activity.result.ActivityResult

/**
 * Activity-result callbacks without captured state, by kind. Kind 21: back from the app's
 * notification settings (UiHelpers.MenuScreen); the settings screen returns no data, and whether
 * notifications are now allowed is read where they are sent, so only the return is logged.
 */
class ResultCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val code = (result as? ActivityResult)?.resultCode
        Log.d("ResultCallback", "result of kind $kind: $code")
        return Unit
    }
}
