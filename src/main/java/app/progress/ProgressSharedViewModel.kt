package app.progress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse

/**
 * Shared by the screens of one activity (the check-in sheet and the progress screens): the answer
 * to the last weight the check-in inserted, for the screens that show its outcome.
 */
class ProgressSharedViewModel : ViewModel() {
    val weightInserted = MutableLiveData<InsertWeightResponse?>(null)

    /** The check-in reported [response] for a weight it inserted. */
    fun onWeightInserted(response: InsertWeightResponse) {
        weightInserted.value = response
    }
}
