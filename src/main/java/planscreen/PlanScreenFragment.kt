/*
 * Builds its sheet body in code rather than inflating a layout. The body is a constraint layout
 * with the message pinned to the top and the button pinned to the bottom, each stretched between
 * the parent's sides. The dialog is an InsetBottomSheetDialog that receives this fragment and host
 * type 13. [binding] holds the three views only between onCreateView and onDestroyView.
 */
package planscreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.actions2.ViewUtils
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import panels.SheetHost

/**
 * The full-height sheet of InsetBottomSheetDialog host type 13: expanded, not draggable, its body's
 * insets handled by DispatchingCallback kind 8 (the button above the navigation bar). It shows the
 * text it was given ([ARG_MESSAGE]) and a button that closes it; no file tells more of its content.
 */
class PlanScreenFragment : BottomSheetDialogFragment(), SheetHost {

    /** The sheet's views: the body, the text and the bottom button. */
    class Binding(val root: ConstraintLayout, val messageText: TextView, val button: AppCompatButton)

    /**
     * Null before the view is created and after it is destroyed, so readers must check it rather
     * than assume the views exist.
     */
    var binding: Binding? = null

    /**
     * Declared by SheetHost; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        InsetBottomSheetDialog(this, requireContext(), theme, 13)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = ViewUtils.dpToPx(24)
        // Gives the body a known resource id instead of a generated one like the other two views.
        val root = ConstraintLayout(context).apply { id = R.id.body_bottom_sheet_container }
        val message = TextView(context).apply {
            id = View.generateViewId()
            // Missing arguments or a missing message both give empty text.
            text = arguments?.getString(ARG_MESSAGE).orEmpty()
            setPadding(padding, padding, padding, padding)
        }
        val button = AppCompatButton(context).apply {
            id = View.generateViewId()
            setText(android.R.string.ok)
            setOnClickListener { dismiss() }
        }
        // A width of 0 with both start and end constraints is match-constraint, so the view fills
        // the width between the parent's edges.
        root.addView(message, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        root.addView(button, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = padding
            marginEnd = padding
        })
        binding = Binding(root, message, button)
        return root
    }

    override fun onDestroyView() {
        // Cleared before calling super so the fragment does not keep the views after the view
        // hierarchy is gone.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_MESSAGE = "ARG_MESSAGE"
    }
}
