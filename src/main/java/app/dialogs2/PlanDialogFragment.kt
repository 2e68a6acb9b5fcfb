/*
 * Shows the plan dialog, whose button clears the quick record. onCreateView sets the binding, and
 * onStart makes the dialog cancelable and sizes its width from mWidth. onViewCreated wires the
 * main button to launch clearQuickRecordCoroutine in the fragment's lifecycle scope, and wires the
 * close icon to dismiss.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.actions.QuickRecordViewModel
import app.binding.PlanDialogBinding
import app.ui.actions2.setOnSingleClickListener
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PlanDialogFragment : ChartDrawLambda() {

    private var binding: app.binding.PlanDialogBinding? = null
    private val mQuickRecordViewModel: QuickRecordViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            PlanDialogBinding.inflate(LayoutInflater.from(requireContext())).also {
                binding = it
            }
        return view.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        try {
            // The width is mWidth times 6.5, rounded, then integer-divided by 8. For mWidth 1080
            // that gives 7020 / 8 = 877 pixels. The height wraps the content. Any exception here
            // is printed and ignored.
            dialog?.window?.setLayout(
                (mWidth.times(6.5)).roundToInt().div(8),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            println(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        binding!!.closeIcon.setOnClickListener {
            dismiss()
        }


    }


    override fun setupObservers() {
        // The coroutine that clears the quick record also dismisses this dialog after its short
        // delay.
        setOnSingleClickListener(1000L, binding!!.button, viewLifecycleOwner) {
            lifecycleScope.launch {
                clearQuickRecordCoroutine(this@PlanDialogFragment)
            }

        }
    }

    override fun setupListeners() {

    }

    override fun setupViews() {

    }


}
