package B2

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * Posted to the log-items sheet's tab bar (kind 1): shows the badge at badgeLocation (0 the
 * scanner's, 1 the voice tab's) once the current layout pass is done.
 */
class l(
    private val sheet: LogItemBottomSheet,
    private val badgeLocation: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!sheet.isAdded || sheet.view == null) return
        when (badgeLocation) {
            0 -> sheet.binding.scannerBadge.visibility = View.VISIBLE
            1 -> sheet.binding.voiceBadge.visibility = View.VISIBLE
        }
    }
}
