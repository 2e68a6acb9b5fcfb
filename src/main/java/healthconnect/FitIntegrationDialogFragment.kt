/*
 * A full-screen dialog fragment that hosts one ComposeView. onCreateView inflates the layout and
 * builds the binding. onViewCreated then sets the Compose content, which FitIntegrationContent
 * with variant 1 draws. Listener and observer setup do nothing.
 */
package healthconnect

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.binding.FragmentFitIntegrationBinding
import app.plan.actions.ConfigurationPlanViewModel
import com.dalrivo.technologies.Draleto.R

class FitIntegrationDialogFragment : SavePlanContinuation() {

    private lateinit var binding: FragmentFitIntegrationBinding
    /**
     * Scoped to this fragment through viewModels(), and FitIntegrationContent passes it into
     * ComposeParams.
     */
    val viewModel: ConfigurationPlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val view = inflater.inflate(R.layout.fragment_fit_integration, container, false)
        // A missing compose_view fails at once, with the resource name in the message.
        val composeView = view.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.compose_view)}")
        // The cast requires the layout's root to be a ConstraintLayout.
        binding = FragmentFitIntegrationBinding(view as ConstraintLayout, composeView)
        return view
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run after onCreateView has assigned binding, or the lateinit access
        // throws.
        setupViews()
    }

    override fun setupViews() {
        binding.composeView.setContent {
            FitIntegrationContent(this, 1).Content()
        }
    }

    override fun setupListeners() {
        // No listeners needed
    }

    override fun setupObservers() {
        // No observers needed
    }
}
