package app.meal.suggestions

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.ViewUtils
import app.ui.actions2.ViewUtils.setVisible
import app.ui.callbacks2.RechangeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeSavedInteractor
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * RechangeSavedDialogFragment is a dialog fragment that is a catalog of rechanges.
 * It extends the [InjectableDialogBottomSheet] class and implements the [RechangeSavedInteractor] interface.
 * It allows the user to interact with a list of rechanges.
 */

class RechangeSavedDialogFragment :
    InjectableDialogBottomSheet(), RechangeSavedInteractor {

    // A lazy delegate for the ViewModel.
    val viewModel: RechangeViewModel by activityViewModels()

    /** The activity's suggestions view model ([viewModel]); reading it creates it. */
    fun getRechangeViewModel(): RechangeViewModel = viewModel
    var binding: DialogByMealBinding? = null
    var adapter: RechangeAdapter? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {}
    /**
     * Registered as a field so registration happens before the fragment is created, which AndroidX
     * requires. Cancelled or failed results show no toast.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Toast.makeText(context, getString(R.string.meal_inspo_replace_toast), Toast.LENGTH_SHORT).show()
            }

        }
        /**
         * Lazy because resources are only available once the fragment is attached to a context.
         */
        val isCompact: Boolean by lazy { resources.configuration.isCompactMode() }

    // Called when the fragment is created.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the style of the fragment.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTemeNoBackground)
    }

    // Called to create the dialog for the fragment.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Back press dismisses the sheet directly.
             */
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    // Called to create the view for the fragment.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the view from the binding.
        val root = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_by_meal, null, false)
        // The view is inflated with no parent, so layout params on the root tag are ignored.
        // onStart sizes the sheet instead.
        binding = DialogByMealBinding.bind(root)
        return root
    }

    // Called when the view is started.
    override fun onStart() {
        super.onStart()

        // Expand the dialog to app height.
        (dialog as? BottomSheetDialog)?.let { dialog ->
            val behavior = dialog.behavior
            // Hardcode max height to 98% of screen (leaves only 2% at top)
            val maxHeight = (resources.displayMetrics.heightPixels * 0.98).toInt()
            // Caps the sheet height. For example, a 2000 px tall screen gives 1960 px.
            behavior.maxHeight = maxHeight

            // Set full expanded height
            (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)
                ?.let { bottomSheet ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Makes the sheet MATCH_PARENT, bounded by maxHeight. The params are
                    // reassigned so the new height takes effect.
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                }
        }
    }

    // Called when the view is created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the views, listeners, and observers.
        setupViews()
        // setupViews runs first, so the adapter and visibility are set before any listener or
        // observer can rebind.
        setupListeners()
        setupObservers()
    }

    // Binds the list of rechanges to the RecyclerView.
    fun bindRecords(mealDescriptions: List<Any?>) {
        // The refresh flag is true only while this method binds, and it is reset at the end.
        viewModel.setShouldRefresh(true)
        // Falls back to the regular item list when no items are given.
        val itemsToBind = if (mealDescriptions.isEmpty()) {
            // setupViews always passes an empty list, so this regular list is what is normally
            // shown.
            viewModel.buildRegularItemList()
        } else {
            mealDescriptions
        }
        // The adapter is built once, on the first call that has items. Later calls reuse it and
        // only swap the items. If every earlier call was empty, the adapter is still null here and
        // is built on the next non-empty call.
        if (adapter == null) {
            if (itemsToBind.isNotEmpty()) {
                // Binds the list of rechanges to the RecyclerView.
                adapter = RechangeAdapter(
                    requireContext(),
                    itemsToBind,
                    mUserViewModel!!,
                    this,
                    mPlanViewmodel.dailyRecordLive.value!!,
                    this,
                    viewModel,
                    draletoAnalyticManager,
                    resultLauncher,
                    mPlanViewmodel,
                    isCompact,
                )
                binding!!.recyclerView.adapter = adapter
                binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                setVisible(binding!!.emptyState.primary, false)
                setVisible(binding!!.recyclerView, true)
            } else {
                // Shows the empty state.
                if (viewModel.mealSuggestionsEnabled.value == false) {
                    // The empty-recipes image is used only when suggestions are explicitly
                    // disabled. A null value counts as enabled.
                    binding!!.emptyState.secondary.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_recipes_empty,
                        ),
                    )
                } else {
                    binding!!.emptyState.secondary.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.dr_draleto_pinching,
                        ),
                    )
                }
                setVisible(binding!!.emptyState.primary, true)
                setVisible(binding!!.recyclerView, false)
            }
        } else {
            if (itemsToBind.isEmpty()) {
                if (viewModel.mealSuggestionsEnabled.value == false) {
                    binding!!.emptyState.secondary.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_recipes_empty,
                        ),
                    )
                } else {
                    binding!!.emptyState.secondary.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.dr_draleto_pinching,
                        ),
                    )
                }
                setVisible(binding!!.emptyState.primary, true)
                setVisible(binding!!.recyclerView, false)
            } else {
                setVisible(binding!!.emptyState.primary, false)
                setVisible(binding!!.recyclerView, true)
                adapter?.let {
                    // The whole list is replaced, so every row is redrawn.
                    it.items = itemsToBind
                    it.notifyDataSetChanged()
                }
            }
        }
        viewModel.setShouldRefresh(false)

        binding!!.recyclerView.removeOnScrollListener(scrollListener)
        binding!!.recyclerView.addOnScrollListener(scrollListener)
    }

    // Sets up the views.
    override fun setupViews() {
        // An empty list makes bindRecords fall back to viewModel.buildRegularItemList().
        bindRecords(listOf())
    }

    // Sets up the listeners for the fragment.
    override fun setupListeners() {
        // Sets the onClickListener for the close button.
        binding!!.closeButton.setOnClickListener { dismiss() }
        // A missing config or body text uses the default drawable, and the message falls back to
        // singleText.
        binding!!.helpButton.setOnClickListener {
            // Shows a toast message with a message from the welcomeByMealHelpConfig.
            val toastDrawable =
                when (viewModel.welcomeByMealHelpConfig.value?.bodyText) {
                    HelpBodyText.singleText -> R.drawable.dr_draleto_help

                    HelpBodyText.dailyLimitValue -> R.drawable.dr_draleto_no_regist

                    else -> R.drawable.dr_fytia_line_dude
                }
            ViewUtils.showToastWithAnchorTopSuccess(
                fragment = this,
                anchorView = binding!!.root as ConstraintLayout,
                message = viewModel.welcomeByMealHelpConfig.value?.bodyText ?: HelpBodyText.singleText,
                drawableRes = toastDrawable,
            )
        }
    }

    /**
     * Observes the plan events and the view model's query flows.
     *
     * When they change, the list of rechanges is bound again.
     */

    override fun setupObservers() {
        mPlanViewmodel.planEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it is AddRecipesFragment) {
                    lifecycleScope.launch {
                        // A null meal leaves the focus unchanged. "dessert" maps to the lunch
                        // type, and unknown names set the focus to null.
                        it.meal?.let { it1 ->
                            viewModel.setMealFocus(
                                when (it1.meal) {
                                    "breakfast" -> Meal.Type.Desayuno
                                    "dessert", "lunch" -> Meal.Type.Almuerzo
                                    "snack" -> Meal.Type.Merienda
                                    "dinner" -> Meal.Type.Cena
                                    else -> null
                                },
                            )
                        }
                        // The rebind waits 500 ms after the focus is set. The coroutine runs in
                        // the fragment's lifecycleScope, so it is cancelled when the fragment is
                        // destroyed.
                        delay(500)
                        setupViews()
                    }
                }
            },
        )

        // Every new search query rebuilds the whole list. The rebind runs on the main thread
        // because it touches views.
        lifecycleScope.launch {
            viewModel.mealSearchQuery.collect {
                withContext(Dispatchers.Main) {
                    this@RechangeSavedDialogFragment.setupViews()
                }
            }
        }

        // Every active-food change rebuilds the whole list, in the same way as the query above.
        lifecycleScope.launch {
            viewModel.activeFoodQuery.collect {
                withContext(Dispatchers.Main) {
                    this@RechangeSavedDialogFragment.setupViews()
                }
            }
        }
    }

    // Shows a toast confirming that the saved rechange was removed.
    override fun showRemovedRechangeSaved() {
        ViewUtils.showToastWithAnchorTopSuccess(
            this,
            binding!!.root as ConstraintLayout,
            getString(R.string.meal_suggestion_removed),
            R.drawable.dr_draleto_good,
            false,
            null,
            50,
        )
    }

    companion object {
        // Hides the list of views and layouts.
        fun hideViews(subviews: ArrayList<LinearLayout>, bodyViews: ArrayList<View>) {
            // Hides every view in both lists. Empty lists do nothing.
            for (view in subviews) {
                setVisible(view, false)
            }
            for (view in bodyViews) {
                setVisible(view, false)
            }
        }
    }
}
