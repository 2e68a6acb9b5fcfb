/*
 * Shows a dialog styled with DraletoDialog6 that holds one button, which dismisses it. onCreate
 * applies the style before any view exists. onCreateView binds the layout, and onViewCreated calls
 * setupListeners, which also pads the root by the system bar insets.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import app.binding.FragmentCoachBinding
import app.ui.actions2.setOnSingleClickListener
import com.dalrivo.technologies.Draleto.R

class StyledDialogFragment : GetAllWeightsContinuation() {

    private var binding: app.binding.FragmentCoachBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DraletoDialog6)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            FragmentCoachBinding.inflate(LayoutInflater.from(requireContext())).also {
                binding = it
            }
        return view.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
        setOnSingleClickListener(1000L, binding!!.button, viewLifecycleOwner) {
            dismiss()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, insets ->
            val systemInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root by the system bar insets keeps the content clear of the status and
            // navigation bars. The insets are returned unchanged, so the child views still receive
            // them.
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }

    }

    override fun setupViews() {

    }


}
