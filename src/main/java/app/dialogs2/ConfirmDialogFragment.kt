/*
 * newInstance stores the message in the fragment's arguments, and onCreateView reads it back and
 * stacks it above an OK button in a padded vertical layout.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.cancelform.ui.ClickActionListener
import app.ui.actions2.ViewUtils

/**
 * A dialog that shows the message it was given ([ARG_MESSAGE]) and closes on its button
 * (ClickActionListener action 7); nothing else is told of it.
 */
class ConfirmDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = ViewUtils.dpToPx(24)
        // A missing argument bundle or a missing message string shows empty text instead of
        // failing.
        val message = TextView(requireContext()).apply { text = arguments?.getString(ARG_MESSAGE).orEmpty() }
        val button = Button(requireContext()).apply {
            setText(android.R.string.ok)
            // The listener is handed this fragment and action 7; what the click does is decided
            // inside ClickActionListener.
            setOnClickListener(ClickActionListener(this@ConfirmDialogFragment, 7))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(button)
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in onCreateView, so both
         * must change together.
         */
        const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * Passing the message through arguments keeps it when the fragment manager re-creates the
         * dialog.
         */
        @JvmStatic
        fun newInstance(message: String): ConfirmDialogFragment =
            ConfirmDialogFragment().apply { arguments = bundleOf(ARG_MESSAGE to message) }
    }
}
