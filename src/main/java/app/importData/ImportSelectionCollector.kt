/*
 * Collects dialogVisibleFlow with ImportResultEmitter in mode 1, suspending while collection runs.
 */
package app.importData

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment

internal suspend fun ImportDataFlowFragment.importSelectionCollector() {
    viewModel.value.dialogVisibleFlow.collect(ImportResultEmitter(this, 1))
}
