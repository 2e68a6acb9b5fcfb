package profile

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import profile.actions.ProfileObserver

/**
 * The profile screen's observer of the plan view model's combined data (kind 0): whether the user
 * and the day's record are both loaded; true builds the screen (ProfileObserver's kind 0).
 */
class ProfileDataObserver(private val fragment: ProfileFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> ProfileObserver(fragment, 0).onChanged(value)
            else -> throw IllegalArgumentException("ProfileDataObserver kind $kind")
        }
    }
}
