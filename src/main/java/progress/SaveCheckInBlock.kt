package progress

import androidx.lifecycle.LiveDataScope
import app.progress.CheckInSaveBlock
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import kotlin.coroutines.Continuation

/** A check-in's save as a liveData block (the compiled form: view model, completion, check-in): CheckInSaveBlock. */
class SaveCheckInBlock(
    private val viewModel: ProgressViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val checkInData: CheckInData,
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = CheckInSaveBlock(viewModel, checkInData)(scope)
}
