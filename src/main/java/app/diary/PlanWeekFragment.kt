/*
 * Shows one week of plan data in a RecyclerView, backed by a view model scoped to the host
 * activity. When no plan is loaded, onViewCreated opens the splash screen; otherwise it calls
 * setupViews and then setupObservers, because the observers drive the adapter that setupViews
 * creates. Three coroutines tied to the view lifecycle handle card selection, permission requests
 * and calendar updates.
 */
package app.diary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.meal.suggestions.SpacingItemDecoration
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.PlanWeekLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import recipes.adapter.RecipeListAdapter
import L6.IncludeBinding

class PlanWeekFragment : InjectedFragmentOtherBase() {

    /**
     * Set in onCreateView and read with !! afterwards.
     */
    private var binding: IncludeBinding? = null
    /**
     * Stays null when setupViews returns early, which makes every adapter?. call in the observers
     * a no-op.
     */
    var adapter: RecipeListAdapter? = null

    /**
     * Store, extras and factory all come from the host activity, so fragments of one activity
     * share one instance.
     */
    val viewModel: PlanCalendarViewModel by createViewModelLazy(
        PlanCalendarViewModel::class,
        ActivityStoreSource<ViewModelStore>(0, this),
        ActivityStoreSource<CreationExtras>(1, this),
        ActivityStoreSource<ViewModelProvider.Factory>(2, this)
    )

    /**
     * Null without arguments, in which case the !! reads in setupViews and ObserveDataFlow throw.
     */
    val weekIndex: Int? by lazy { arguments?.getInt("WEEK_POSITION") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.include_cardview_recycler, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        // Fails at once, naming the resource, when the layout has no list view.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        binding = IncludeBinding(layout, recyclerView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no plan loaded, the splash screen opens and setup is skipped, so no observers
        // start.
        if (viewModel.planData.value == null) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }

        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        // An index outside dailyRecordsByWeek throws here.
        val recipeList = viewModel.planData.value!!.dailyRecordsByWeek[weekIndex!!]

        binding!!.recyclerView.apply {
            animation = null
            setHasFixedSize(true)
        }
        System.out.println("RVDAYS setupviews ${recipeList.dailyRecordPlanData}")

        // With no stored record, no adapter is built, although the list settings above have
        // already been applied.
        if (viewModel.recordFlow.value == null) {
            return
        }
        adapter = RecipeListAdapter(
            weekCalendar = recipeList.dailyRecordPlanData,
            meaPlanBuilderViewModel = viewModel,
            dailyRecord =
                SerializationUtils.deserialize(viewModel.recordFlow.value!!) as DailyRecord,
            menuViewModel = mMenuSharedViewModels,
            context = requireContext(),
            planFragment = this,
            frag2 = this
        )

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(
            SpacingItemDecoration(4)
        )
        // fails fast when the fragment is no longer attached
        requireContext()
        binding!!.recyclerView.layoutManager = PlanWeekLayoutManager(0, false)
    }

    override fun setupObservers() {
        // collectLatest drops the handling of an older card position as soon as a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedCardState.asFlow().collectLatest { cardPosition ->
                if (cardPosition != null) {
                    adapter?.changeOpenClosedCard(cardPosition)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestPermission.asFlow().collect { permission ->
                if (permission) {
                    // Each true value is reset to false before anything else, so one request shows
                    // at most one dialog; in selection mode it is dropped without a dialog.
                    if (viewModel.isSelectionMode.value!!) {
                        viewModel.requestPermission.value = false
                    } else {
                        viewModel.requestPermission.value = false
                        CustomDialogFragmentNotifications.Builder()
                            .setTitle(getString(R.string.add_premium_links))
                            .setDescription(getString(R.string.only_premium_users))
                            .setPrimaryButton(getString(R.string.got_it)) { dialog ->
                                viewModel.requestPermission.value = false
                                dialog.dismiss()
                            }
                            .setShouldAnimate(true)
                            .build()
                            .show(childFragmentManager, "")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends for as long as the view lives.
            ObserveDataFlow(this@PlanWeekFragment).run()
        }
    }

    override fun setupListeners() {}
}
