/*
 * Bottom-sheet dialog fragment that hosts a single Compose view and reacts through
 * BottomSheetCollector when its activity-scoped view model emits. onCreateDialog builds the
 * ProgressDialog and stores it as mBottomSheetDialog. onCreateView inflates the host layout and
 * fills the lateinit binding, and onViewCreated then sets the Compose content and starts two flow
 * collectors. Every view model is fetched from the activity, so it is shared with that activity's
 * other fragments and outlives this sheet.
 */
package app.dialog

import app.animation2.BottomSheetShowListener
import app.animation2.ProgressDialog
import app.binding.SecondaryLayoutBinding
import app.planner2.PlanViewModel
import app.planner2.PlannerViewModel
import app.database.DatabaseViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose.ComposeContentLambda2
import app.util3.findViewByIdInChildren
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecondaryBottomSheetFragment : HiltDialogBottomSheetFragment() {

    /**
     * Holds the activity's ShareAsTemplateViewModel, whose openEditSheet and openStartSheet flows
     * drive setupObservers.
     */
    private val planViewModel: ShareAsTemplateViewModel by activityViewModels()
    private val mealViewModel: HomeViewModel by activityViewModels()
    private val templateViewModel: PlannerViewModel by activityViewModels()

    /** The activity's view models the sheet's compose content reads (ComposeContentLambda2 kind 9). */
    val planViewModelLazy: Lazy<PlanViewModel> = activityViewModels()
    /**
     * Wraps the delegated planViewModel in a second Lazy, so it yields that same activity-scoped
     * instance rather than resolving another.
     */
    val shareTemplateLazy: Lazy<ShareAsTemplateViewModel> = lazy { planViewModel }
    val databaseLazy: Lazy<DatabaseViewModel> = activityViewModels()

    private lateinit var binding: SecondaryLayoutBinding
    var sheetBehavior : BottomSheetBehavior<*>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because that method passes the
        // resulting theme to the dialog.
        setStyle(STYLE_NORMAL, 2132084039)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the dialog in the inherited mBottomSheetDialog field and attaches
        // BottomSheetShowListener kind 21 for when it is shown.
        val bottomSheetDialog = ProgressDialog(requireContext(), theme, 4)
        mBottomSheetDialog = bottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this, 21))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and ignores the supplied inflater and container. A root that is
        // not a FrameLayout makes the cast throw ClassCastException, and a missing composeView
        // fails at once, naming its resource.
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.composehost, null, false)
        val rootView = headerView as FrameLayout
        val id = R.id.composeView
        val viewById = findViewByIdInChildren(headerView, id) as ComposeView? ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(id)}")
        // binding is lateinit and setupViews reads it, so it must be assigned here before
        // onViewCreated runs.
        binding = SecondaryLayoutBinding(rootView, viewById)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose content is installed before the flow collectors are launched.
        setupViews()
        setupObservers()
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        // Each flow gets its own coroutine because collect suspends until the flow completes, so a
        // second collect in the same block would wait behind the first. Both run in the fragment's
        // lifecycleScope and are cancelled when it is destroyed.
        lifecycleScope.launch {
            (planViewModel).openEditSheet.collect(BottomSheetCollector(this@SecondaryBottomSheetFragment,
                0
            ))
        }
        lifecycleScope.launch {
            (planViewModel).openStartSheet.collect(BottomSheetCollector(this@SecondaryBottomSheetFragment,
                1
            ))
        }
    }


    override fun setupViews() {
        // The fixed key lets the Compose runtime identify this lambda across recompositions, and
        // ComposeContentLambda2 kind 9 supplies the sheet's content.
        binding.composeView.setContent(composableLambdaInstance(
            876197784,
            true,
            ComposeContentLambda2(this, 9)
        ))
    }
}
