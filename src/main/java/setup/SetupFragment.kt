package setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.callbacks2.DispatchingCallback
import app.plainscreens.fullWidth
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment

/**
 * A setup step drawn edge to edge: the content starts below the status bar and [Binding.nextButton]
 * keeps 15 dp above the navigation bar (DispatchingCallback kind 10). No file tells its content: it
 * shows the title it was given (ARGS_TITLE) over the next button.
 */
class SetupFragment : BaseFragment() {

    /** The step's views, built in code. */
    class Binding(val root: ConstraintLayout, val title: TextView, val nextButton: AppCompatButton)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = ConstraintLayout(context)
        val title = TextView(context).apply {
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }
        val nextButton = AppCompatButton(context).apply { setText(android.R.string.ok) }
        root.addView(title, fullWidth { topToTop = ConstraintLayout.LayoutParams.PARENT_ID })
        root.addView(nextButton, fullWidth { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID })
        binding = Binding(root, title, nextButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, DispatchingCallback(this, 10))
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

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
    }
}
