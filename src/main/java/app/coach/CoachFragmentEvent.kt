package app.coach

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Something the coach asks its host fragment to do with the fragment manager. */
sealed class CoachFragmentEvent {
    abstract fun handleFragmentEvent(fragmentManager: FragmentManager)

    /** Shows a sheet or dialog. */
    data class ShowDialog(val dialog: DialogFragment, val tag: String) : CoachFragmentEvent() {
        override fun handleFragmentEvent(fragmentManager: FragmentManager) {
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, tag)
        }
    }
}
