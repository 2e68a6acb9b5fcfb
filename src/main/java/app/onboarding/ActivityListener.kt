package app.onboarding

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts the screen the onboarding hands over to ([intent], the paywall after the onboarding) from
 * [fragment] when it is asked to: the meal-plan loading step builds it with [kind] 0 when a discount
 * applies and 1 when none does; both start the intent they are given.
 */
class ActivityListener(
    private val fragment: Fragment,
    private val intent: Intent,
    private val kind: Int,
) : (Intent) -> Unit {
    override fun invoke(launched: Intent) {
        if (fragment.isAdded) fragment.startActivity(launched)
    }
}
