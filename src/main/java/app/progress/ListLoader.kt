/*
 * Fetches a list from extraUseCase in the given scope and sets it on widgetsState.
 */
package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ProgressTrackerViewModel.loadList(scope: CoroutineScope) = scope.launch{
    val dataList = extraUseCase.fetch()
    widgetsState.setValue(dataList)
}
