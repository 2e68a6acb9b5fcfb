/*
 * Collects progressFlow with ImportResultEmitter in mode 2, suspending while it runs.
 */
package app.importData

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment

internal suspend fun ImportDataFlowFragment.importRetryCollector() {
    viewModel.value.progressFlow.collect(ImportResultEmitter(this, 2))
}
