package app.importData

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment

/**
 * Recoge el flujo de carga del ViewModel y delega cada valor en ImportResultEmitter (modo 0).
 */
internal suspend fun ImportDataFlowFragment.importStateCollector() {
    // Mode 0: each true from loadingFlow pops the back stack.
    viewModel.value.loadingFlow.collect(ImportResultEmitter(this, 0))
}
