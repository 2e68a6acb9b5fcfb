/*
 * Shows a bottom-sheet dialog that hosts a Compose MultipleDaysScreen and reports the user's
 * confirmation to its caller. Its two view models are activity-scoped, so they are shared with the
 * activity and its other fragments. onCreateView inflates the binding, and onViewCreated then uses
 * it to set the screen's content. On confirm, the dialog posts an empty fragment result under
 * "ARGS_RESPONSE_MULTIPLE_DAYS", clears multipleDaysResult and dismisses itself. While the view
 * exists, multipleDaysState is collected into a FragmentFlowCollector.
 */
package app.food.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch

import app.binding.ComposeContainerBinding
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.animation2.BottomSheetShowListener as DialogShowListener
import app.animation2.SheetDialog as FragmentBottomSheetDialog
import app.flow.FragmentFlowCollector

class `MultipleDaysDialogFragment` : DropdownItem() {
    var `binding`: ComposeContainerBinding? = null
    var `bottomSheetBehavior`: BottomSheetBehavior<FrameLayout>? = null
    val `viewModel`: DatabaseViewModel by activityViewModels()
    val `parentViewModel`: PlanCalendarViewModel by activityViewModels()
    /**
     * Read once, on first access; a missing arguments bundle or key falls back to an empty string.
     */
    val `originArgument`: String by lazy {
        arguments?.getString("ARGS_ORIGIN", "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132084052)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val theme = theme
        // The dialog is also kept in mBottomSheetDialog before its show listener is attached.
        val dialog = FragmentBottomSheetDialog(this, context, theme, 21)
        mBottomSheetDialog = dialog
        dialog.setOnShowListener(DialogShowListener(this, 22))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored because onViewCreated reads it with !!, so onCreateView must run
        // first.
        val binding = ComposeContainerBinding.inflate(LayoutInflater.from(requireContext()))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        draletoAnalyticManager.analytics().logEvent(Bundle(), "tapMultipleDays")
        // With no arguments or no key, isUpdate is false.
        val isUpdate = arguments?.getBoolean("ARGS_IS_UPDATE") ?: false
        binding!!.composeView.setContent {
            MultipleDaysScreen(
                isUpdate = isUpdate,
                onConfirm = {
                    setFragmentResult("ARGS_RESPONSE_MULTIPLE_DAYS", Bundle())
                    viewModel.multipleDaysResult.value = null
                    dismiss()
                }
            )
        }
        // The collection runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.multipleDaysState.collect(FragmentFlowCollector(this@MultipleDaysDialogFragment, 19))
        }
    }

    /**
     * These setup hooks are left empty; onViewCreated does the setup directly.
     */
    override fun setupListeners() {}

    override fun setupObservers() {}

    override fun setupViews() {}
}
