package plansettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

/**
 * The plan settings screen; when a screen it opened returns with result 100 (the plan was made
 * again), DispatchingCallback kind 3 reads the plan once more and FragmentObserver kind 11 hands it
 * to [showPlan]. No file tells its content: it shows the title it was given (ARGS_TITLE) and
 * whether a plan is there.
 */
class PlanSettingsFragment : BaseFragment() {

    var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = ViewUtils.dpToPx(20)
        return TextView(inflater.context).apply {
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }.also { titleView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
    }

    /** The plan read again after it was made anew; the screen's views are built again. */
    fun showPlan(plan: PlanData?) {
        if (plan != null) setupViews()
    }

    override fun setupViews() {
        titleView?.text = arguments?.getString(ARGS_TITLE).orEmpty()
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
    }
}
