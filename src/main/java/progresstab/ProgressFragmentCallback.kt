package progresstab

import androidx.lifecycle.Observer
import app.actions2.refreshProgress
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment

/** The answer of a check-in saved from the progress tab (kind 1): the tab reads its data again. */
class ProgressFragmentCallback(private val fragment: ProgressFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && fragment.view != null) fragment.refreshProgress()
    }
}
