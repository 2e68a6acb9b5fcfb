package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.observers.ActionDispatcher
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sessions.LoginViewModel

/**
 * The login flow's message sheet: it shows the login view model's bottomSheetMessage; its button
 * closes it with the request "closeBottomSheet" (ActionDispatcher kind 5, which also clears the
 * message).
 */
class MessageBottomSheetFragment : BottomSheetDialogFragment() {

    /** The activity's login view model (created on first read). */
    val viewModel: Lazy<LoginViewModel> = activityViewModels()

    private var messageText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        messageText = TextView(context).also { root.addView(it) }
        root.addView(Button(context).apply {
            setText(R.string.ok)
            setOnClickListener { ActionDispatcher(this@MessageBottomSheetFragment, 5).invoke("closeBottomSheet") }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val login = viewModel.value
        login.bottomSheetMessage.observe(viewLifecycleOwner) { message -> messageText?.text = message.orEmpty() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        messageText = null
    }
}
