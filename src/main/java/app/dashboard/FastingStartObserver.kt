package app.dashboard

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The answer to the dashboard's start (and discard) of a fast (PlanTouchListener mode 1): a saved
 * fast reaches the card through the fasting state; a failure enables the card again and shows the
 * error.
 */
class FastingStartObserver(
    private val fragment: MainDashboardFragment,
    @Suppress("unused") private val kind: Int,
) : Observer<Response<*>> {
    override fun onChanged(value: Response<*>) {
        if (value !is Response.Error) return
        val root = fragment.binding?.root as LinearLayout? ?: return
        root.isEnabled = true
        root.alpha = 1f
        ViewUtils.showError(fragment)
    }
}
