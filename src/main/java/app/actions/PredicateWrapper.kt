package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment

/**
 * The quick-record result screen's callbacks for its confirmation dialog and its share menu
 * (ResultDayClickListener): kind 1 deletes the day's quick record and closes the screen
 * (ResultDayActions kind 1), 2 hides the result card's controls before the screen is captured and 3
 * shows them again (ResultDayActions kinds 2 and 3); 4, 5, 6 and 0 log a share of the result to
 * Instagram, Facebook, as an image and to TikTok.
 */
class PredicateWrapper(val fragment: ResultDayFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2, 3 -> ResultDayActions(fragment, kind).invoke()
            4 -> logShare("instagram")
            5 -> logShare("facebook")
            6 -> logShare("image")
            else -> logShare("tiktok")
        }
    }

    private fun logShare(channel: String) {
        fragment.draletoAnalyticsManager.logShare(channel, "quick_record")
    }
}
