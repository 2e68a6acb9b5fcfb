package app.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.sheets.InsetsBottomSheet
import app.plainscreens.fullWidth
import app.ui.actions2.ViewUtils

/**
 * The plan setup sheet drawn edge to edge (an [InsetsBottomSheet]: SheetDialog kind 7 sends its
 * insets to CallbackDispatcher kind 19, which keeps [Binding.button] 50 dp above the navigation
 * bar). No file tells its content: it shows the title it was given (ARGS_TITLE) and a button that
 * closes it.
 */
class PlanSetupFragment : InsetsBottomSheet() {

    /** The sheet's views, built in code. */
    class Binding(val root: ConstraintLayout, val title: TextView, val button: AppCompatButton)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = ConstraintLayout(context).apply { setPadding(padding, padding, padding, padding) }
        val title = TextView(context).apply {
            id = View.generateViewId()
            textSize = 20f
        }
        val button = AppCompatButton(context).apply { setText(android.R.string.ok) }
        root.addView(title, fullWidth { topToTop = ConstraintLayout.LayoutParams.PARENT_ID })
        root.addView(button, fullWidth { topToBottom = title.id; bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID })
        binding = Binding(root, title, button)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        binding?.title?.text = arguments?.getString(ARGS_TITLE).orEmpty()
    }

    override fun setupListeners() {
        binding?.button?.setOnClickListener { dismiss() }
    }

    override fun setupObservers() {}

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
    }
}
