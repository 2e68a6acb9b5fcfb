/*
 * Builds a bottom sheet of radio buttons, one per VelocityOption, checks the one matching the
 * velocity passed in the arguments, and on accept returns the checked option's velocity as a
 * fragment result before dismissing. The buttons are kept in a map from option to button, and the
 * accept click scans that map to find the checked option. newInstance sets the argument that
 * onCreateView reads.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import Qd.VelocityOption

/**
 * The pace picker of the onboarding's goal step: one choice per [VelocityOption], starting on the
 * pace already chosen. Accepting answers the step under "ARGS_RESPONSE_SPEED" with the stored
 * value of the pace under "speed".
 */
class VelocityPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Entries stay in insertion order, which is the order of VelocityOption.entries, so the scan
     * on accept walks the options in display order.
     */
    private val buttons = LinkedHashMap<VelocityOption, RadioButton>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // A missing argument and an empty string both fall back to RECOMMENDED's velocity. For
        // example, newInstance(null) stores null, orEmpty turns it into "", and ifEmpty swaps in
        // RECOMMENDED.
        val selected = arguments?.getString(ARGS_SELECTED_VELOCITY).orEmpty().ifEmpty { VelocityOption.RECOMMENDED.velocity }
        val group = RadioGroup(context)
        for (option in VelocityOption.entries) {
            val button = RadioButton(context).apply {
                // RadioGroup tracks which button is checked by view id, so each button gets its
                // own id.
                id = View.generateViewId()
                text = getString(option.labelRes)
            }
            group.addView(button)
            buttons[option] = button
            // When no option's velocity equals selected, every button starts unchecked.
            if (option.velocity == selected) button.isChecked = true
        }
        root.addView(group)
        root.addView(Button(context).apply {
            text = getString(R.string.accept)
            setOnClickListener {
                // If nothing is checked, the result carries RECOMMENDED's velocity.
                val chosen = buttons.entries.firstOrNull { it.value.isChecked }?.key ?: VelocityOption.RECOMMENDED
                setFragmentResult(RESULT_KEY, bundleOf(RESULT_SPEED to chosen.velocity))
                dismiss()
            }
        })
        return root
    }

    companion object {
        const val RESULT_KEY = "ARGS_RESPONSE_SPEED"
        const val RESULT_SPEED = "speed"
        const val ARGS_SELECTED_VELOCITY = "ARGS_SELECTED_VELOCITY"

        /** The picker starting on [selectedVelocity] (the recommended pace when null or empty). */
        @JvmStatic
        fun newInstance(selectedVelocity: String?): VelocityPickerBottomSheet =
            VelocityPickerBottomSheet().apply { arguments = bundleOf(ARGS_SELECTED_VELOCITY to selectedVelocity) }
    }
}
