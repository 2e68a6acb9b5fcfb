package accountoptions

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
 * The account options screen in its three modes (ARGS_MODE: [MODE_REGISTER], [MODE_LOGIN] or any
 * other): DispatchingCallback's default kind keeps its buttons above the keyboard or the navigation
 * bar (the login mode moves [Binding.nextButton], the others [Binding.confirmButton]). No file
 * tells its content: it shows the title it was given (ARGS_TITLE) over the button of its mode.
 */
class AccountOptionsFragment : BaseFragment() {

    /** The screen's views, built in code. */
    class Binding(
        val root: ConstraintLayout,
        val title: TextView,
        val confirmButton: AppCompatButton,
        val nextButton: AppCompatButton,
    )

    var binding: Binding? = null

    private val mode: String
        get() = arguments?.getString(ARGS_MODE).orEmpty()

    fun isRegisterMode(): Boolean = mode == MODE_REGISTER

    fun isLoginMode(): Boolean = mode == MODE_LOGIN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = ConstraintLayout(context)
        val title = TextView(context).apply {
            id = View.generateViewId()
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }
        val confirmButton = AppCompatButton(context).apply { setText(android.R.string.ok) }
        val nextButton = AppCompatButton(context).apply { setText(android.R.string.ok) }
        root.addView(title, fullWidth { topToTop = ConstraintLayout.LayoutParams.PARENT_ID })
        root.addView(confirmButton, fullWidth { topToBottom = title.id })
        root.addView(nextButton, fullWidth { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID })
        binding = Binding(root, title, confirmButton, nextButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, DispatchingCallback(this, 0))
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val views = binding ?: return
        views.title.text = arguments?.getString(ARGS_TITLE).orEmpty()
        ViewUtils.setVisible(views.nextButton, isLoginMode())
        ViewUtils.setVisible(views.confirmButton, !isLoginMode())
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_MODE = "ARGS_MODE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val MODE_REGISTER = "register"
        const val MODE_LOGIN = "login"
    }
}
