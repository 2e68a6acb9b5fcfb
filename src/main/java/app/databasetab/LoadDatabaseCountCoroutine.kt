/*
 * Suspending block that clears the database view model's selection, dialog and processing flags,
 * calls the repository, and then passes the current value of count to the dispatcher.
 */
package app.databasetab

import P0.h3_2
import P0.c
import androidx.compose.runtime.MutableIntState
import app.ui.callbacks2.CallbackDispatcher
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope

class LoadDatabaseCountCoroutine(
  val params: ComposeParams,
  val repository: h3_2,
  val onCountLoaded: CallbackDispatcher,
  val count: MutableIntState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null databaseViewModel throws here, before any flag or the repository is touched.
    params.databaseViewModel!!.selectedRecord.value = null
    params.databaseViewModel!!.isDialogVisible.value = false
    params.databaseViewModel!!.isProcessing.value = false
    repository.c()
    onCountLoaded.invoke(count.intValue)
  }
}
