package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.plainscreens.argumentLines
import app.plainscreens.plainScreenView

/**
 * The dialog that holds the perfect-week screen (showStreakOrEmptyState closes it through
 * dismiss); what it shows beyond its arguments is told by no file.
 */
class PerfectWeekDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, argumentLines(this))
}
