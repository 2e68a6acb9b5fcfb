package compare

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData

/**
 * Implemented by the screen where the user picks the check-ins to compare (IxreFenFragment); the
 * check-in list adapter (MemberListAdapter in its compare mode) and its rows keep it as their
 * callbacks: a row's check box selects its check-in or unselects it.
 */
interface CheckInsCompareCallbacks {
    fun toggleSelection(checkIn: CheckInData)
}
