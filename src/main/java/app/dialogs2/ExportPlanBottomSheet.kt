package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import app.binding.ComposeBinding
import app.ui.compose.ComposeContentLambda2

/**
 * The sheet that exports the meal plan as a PDF (the coach's EXPORT_PDF_PLAN action): its content is
 * the plan export screen (PlanExportScreens.ExportPlanScreen), built by ComposeContentLambda2 kind 23
 * from this sheet and its plan and shared view models.
 */
class ExportPlanBottomSheet : BaseBottomSheetFragment() {

    var binding: ComposeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the dialog attaches the returned root.
        return ComposeBinding.inflate(LayoutInflater.from(requireContext()), null, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.composeView.setContent { ComposeContentLambda2(this, 23).invoke(currentComposer, 0) }
    }

    override fun setupViews() { }

    override fun setupObservers() { }

    override fun setupListeners() { }
}
