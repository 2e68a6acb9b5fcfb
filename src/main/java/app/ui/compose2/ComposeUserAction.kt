/*
 * A one-argument callback whose kind selects a job to launch in coroutineScope. Kinds 0, 1 and 3,
 * and any other value, clear loadingState at once and then refresh the user, delete the record or
 * reload a plan record. Kind 2, the secondary constructor's default, reads the argument as a
 * shared Uri.
 */
package app.ui.compose2

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.calendar.week.publishSharedUri
import app.calories.reloadOptionalPlanRecord
import app.calories.reloadPlanRecord
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComposeUserAction(
    private val coroutineScope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val composeParams: ComposeParams,
    // Selects which of the callbacks this instance performs.
    private val kind: Int,
) : (Any?) -> Unit {

    constructor(
        composeParams: ComposeParams,
        coroutineScope: CoroutineScope,
        loadingState: MutableState<Boolean>,
    ) : this(coroutineScope, loadingState, composeParams, 2)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // loadingState is cleared before the launch, so it is already false while the job
                // runs.
                loadingState.value = false
                coroutineScope.launch { refreshUser(composeParams) }
            }
            1 -> {
                loadingState.value = false
                coroutineScope.launch { deleteRecordCoroutine(composeParams) }
            }
            2 -> {
                // A null Uri does nothing. Otherwise the view model's Uri is cleared and
                // publishing gets loadingState to manage itself.
                val uri = p1 as Uri?
                if (uri != null) {
                    composeParams.shareViewModel?.setUri(null)
                    coroutineScope.launch { publishSharedUri(loadingState, composeParams, uri) }
                }
            }
            3 -> {
                loadingState.value = false
                coroutineScope.launch { reloadPlanRecord(composeParams) }
            }
            else -> {
                loadingState.value = false
                coroutineScope.launch { reloadOptionalPlanRecord(composeParams) }
            }
        }
    }
}
