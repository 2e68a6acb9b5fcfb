/*
 * A bottom sheet that shows a translation. onCreateView inflates ButtonDialogBinding; then
 * onViewCreated fills textTranslate from a TallariaResponse passed in arguments under "data", and
 * afterwards from the view model's stateFlowE when that is set. The other setup hooks are left
 * empty.
 */
package app.tallaria

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.animation2.BottomSheetShowListener
import app.callbacks.ButtonDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse

class TallariaTranslateBottomSheet : ChartLayout() {

    private var binding: ButtonDialogBinding? = null
    /**
     * Scoped to the activity, so stateFlowE holds what other screens of that activity set.
     */
    private val viewModel: TallariaViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, 26))
        return dialog
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the root is returned for the fragment to
        // attach.
        val binding =
            ButtonDialogBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        var sr: TallariaResponse? = null

        if (args != null) {
            // From API 33 the typed getSerializable is used; older versions use the deprecated
            // call with a safe cast, so a value of another type gives null.
            sr = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("data", TallariaResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("data") as? TallariaResponse
            }
        }

        sr?.let {
            // binding is set in onCreateView, which runs before onViewCreated.
            binding!!.textTranslate.text = it.translate.toString()
        }
        // This runs after the arguments branch, so a non-null stateFlowE value replaces any
        // translation passed in arguments. The cast expects that value to be a Response.Success
        // holding a TallariaResponse.
        viewModel.stateFlowE.value?.let {
            binding!!.textTranslate.text =
                ((viewModel.stateFlowE.value!! as Response.Success<*>).data as TallariaResponse).translate.toString()
        }

    }

    override fun setupObservers() {
    }
}
