package com.dalrivo.technologies.Draleto.refactor.ui.importData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation3.runtime.NavBackStack
import app.importData.HiltImportDataFragment
import app.importData.ImportDataFlowContent
import app.importData.ImportDataViewModel
import app.importData.importRetryCollector
import app.importData.importSelectionCollector
import app.importData.importStateCollector
import kotlinx.coroutines.launch

/**
 * The data import screen: the import steps (choose the app, the file or Health Connect, the dates,
 * the preview) as one Compose navigation display whose back stack starts at the app choice
 * (ImportDataFlowContent). It follows the view model's flows: a finished upload pops the screen,
 * a saved import shows the confirmation message, and a finished import ends the activity with
 * result 21.
 */
class ImportDataFlowFragment : HiltImportDataFragment() {

    /** The import steps' state, shared by every step of this screen. */
    val viewModel: Lazy<ImportDataViewModel> = viewModels()

    /** The back stack of the steps, as the composed navigation display last published it. */
    @JvmField
    var backStack: NavBackStack<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val content = composableLambdaInstance(-1644510905, true, ImportDataFlowContent(this, 1))
        composeView.setContent { content.invoke(currentComposer, 0) }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    // The steps draw and handle their own views and clicks (ImportDataFlowContent), so the base
    // class's view and listener setup have nothing to add here.
    override fun setupViews() = Unit

    override fun setupListeners() = Unit

    override fun setupObservers() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { importStateCollector() }
        owner.lifecycleScope.launch { importSelectionCollector() }
        owner.lifecycleScope.launch { importRetryCollector() }
    }
}
