package callbacks

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment

/**
 * The answer of a check-in saved from the check-in list (app.actions2.ActionLambda kind 21 observes the
 * save with kind 17): once it is saved, the list reads its check-ins again.
 */
class FragmentDataCallback(
    private val fragment: ShowRecordsFragment,
    private val checkInData: CheckInData,
    private val kind: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && fragment.view != null) fragment.refreshCheckIns()
    }
}
