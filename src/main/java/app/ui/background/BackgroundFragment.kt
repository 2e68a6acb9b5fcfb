package app.ui.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import app.ui.fragments.FeedbackFocusListener
import com.dalrivo.technologies.Draleto.R

/**
 * A screen with one text field whose underline shows its focus (FeedbackFocusListener kind 5:
 * selection_item while focused, edittext_bottom_line_focused otherwise). No file tells what the
 * field is for: it starts with the text it was given (ARGS_TEXT).
 */
class BackgroundFragment : Fragment() {

    /** The screen's views, built in code; [b] is the field. */
    class Binding(val root: LinearLayout, val b: EditText)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val field = EditText(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.edittext_bottom_line_focused)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(field)
        }
        binding = Binding(root, field)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = binding?.b ?: return
        field.setText(arguments?.getString(ARGS_TEXT).orEmpty())
        field.onFocusChangeListener = FeedbackFocusListener(this, 5)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARGS_TEXT = "ARGS_TEXT"
    }
}
