package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/**
 * Results of the screens a fragment started for a result, by [kind]. Kind 4 is the text/voice
 * results screen (TallariaResultsFragment): a screen it opened (the paywall) came back with
 * RESULT_OK, so logging the results is tried again, as after a purchase (FragmentResultCallbacks
 * kind 3); any other result leaves the results as they are.
 */
class ActivityResultCallbacks(
    private val target: Any,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            4 -> if (result.resultCode == Activity.RESULT_OK) {
                (target as TallariaResultsFragment).insertMealItems()
            }
            else -> throw IllegalArgumentException("No activity result of kind $kind")
        }
    }
}
