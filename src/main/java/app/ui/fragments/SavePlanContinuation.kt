package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The feedback sheet of a created item (a rating and a comment): the views its focus handler
 * reads (FeedbackFocusListener kind 0: while the comment field has focus in edit mode, the scroll
 * view [SavePlanContinuationBinding.p] scrolls down to the bottom of [SavePlanContinuationBinding.h]).
 * No file tells the sheet's layout, so it is built in code: the comment field and the send button
 * in a scroll view. Edit mode is the argument ARGS_IS_EDIT_MODE (ours; nothing opens the sheet yet).
 */
class SavePlanContinuation : BottomSheetDialogFragment() {

    var binding: SavePlanContinuationBinding? = null

    /** Whether the sheet edits an item's feedback rather than the feedback of a new one. */
    fun isEditMode(): Boolean = arguments?.getBoolean(ARGS_IS_EDIT_MODE, false) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = SavePlanContinuationBinding.create(requireContext())
        binding = views
        views.l.onFocusChangeListener = FeedbackFocusListener(this, 0)
        return views.p
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARGS_IS_EDIT_MODE = "ARGS_IS_EDIT_MODE"
    }
}

/** The feedback sheet's views, built in code: the scroll view [p], its content [h], the comment field [l] and the send button [q]. */
class SavePlanContinuationBinding private constructor(
    val p: NestedScrollView,
    val h: LinearLayout,
    val l: AppCompatEditText,
    val q: AppCompatButton,
) {
    companion object {
        fun create(context: android.content.Context): SavePlanContinuationBinding {
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            val comment = AppCompatEditText(context)
            val send = AppCompatButton(context).apply { text = context.getString(android.R.string.ok) }
            content.addView(comment, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            content.addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val scroll = NestedScrollView(context).apply { addView(content) }
            return SavePlanContinuationBinding(scroll, content, comment, send)
        }
    }
}
