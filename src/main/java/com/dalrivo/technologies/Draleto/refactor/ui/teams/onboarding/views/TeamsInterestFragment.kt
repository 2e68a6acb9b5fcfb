/*
 * Shows food, activity and objective interests as toggleable entries in three flex-wrapped lists,
 * loads them through InterestsViewModel and saves the selected ones. The Boolean "dialogFilter"
 * argument, read in onCreateView, picks dialog mode (header, action button, objectives list) or
 * screen mode (options menu, action bar); in screen mode the navigation argument enabled decides
 * whether the save updates the user's interests or the current team's. onViewCreated builds the
 * adapters, then registers observers, then sets up the views, which starts the loads. Each
 * observer refills one of the three list fields, which the adapters display and saveInterests
 * reads through each entry's state flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.e
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.A
import com.google.android.flexbox.B
import com.google.android.flexbox.C
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import app.teams.adapter.ItemsAdapter
import binding.ActivityChatDayTempBinding
import app.ui.actions2.dpToPx
import extensions.setLoading
import app.ui.actions2.setVisible
import extensions.showToast
import interests.InterestsViewModel
import teams.TeamViewModel
import teamsinterest.BaseDialogFragment
import listeners.TeamsListener as CoachUiState
import teamsinterest.TeamsInterestFragmentArgs
import app.pushnotification.sheet.HomeViewModel

/**
 * The optional listener, typed CoachUiState, is called only from the dialog-mode branch of
 * saveInterests; when it is null that callback is skipped.
 */
class TeamsInterestFragment(
    private val listener: CoachUiState? = null
) : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access throws
     * NullPointerException if it runs while no view exists.
     */
    var binding: ActivityChatDayTempBinding? = null
    /**
     * Assigned in onViewCreated before setupObservers, so refreshAdapters never reaches these
     * lateinit adapters before they are set.
     */
    lateinit var rvFoodAdapter: ItemsAdapter
    lateinit var rvActivitiesAdapter: ItemsAdapter
    lateinit var rvObjectivesAdapter: ItemsAdapter
    /**
     * Number of food and activity entries whose state is true, recomputed after each data load;
     * saveInterests branches on whether it is zero.
     */
    private var selectedCount = 0
    /**
     * Set in setupViews to 100 in dialog mode, otherwise 10 when filterSettings.enabled is true
     * and 3 when it is false.
     */
    private var maxSelections = 10
    private var team: Team? = null
    /**
     * Read from the arguments in onCreateView, which runs before onViewCreated, so setupObservers
     * and setupViews already see the final value.
     */
    private var dialogFilter = false

    /**
     * These fields belong to the fragment, not the view, so they keep their content across a view
     * rebuild, and setupViews then skips reloading any non-empty list.
     */
    private val foodInterests = ArrayList<Interest>()
    private val activityInterests = ArrayList<Interest>()
    private val objectiveInterests = ArrayList<Interest>()

    /**
     * The interests model is scoped to this fragment; the user and team models are activity-scoped
     * and shared with other fragments of the same activity.
     */
    val interestsViewModel: InterestsViewModel by viewModels()
    val userViewModel: HomeViewModel by activityViewModels()
    val teamViewModel: TeamViewModel by activityViewModels()
    val filterSettings: TeamsInterestFragmentArgs by navArgs()

    /**
     * Each data observer replaces its list's contents, pushes the lists to the adapters and
     * recounts the selection; objectives are observed only in dialog mode.
     */
    override fun setupObservers() {
        interestsViewModel.foodData.observe(viewLifecycleOwner) {
            foodInterests.clear()
            foodInterests.addAll(it)
            refreshAdapters()
            countSelectedInterests()
        }

        interestsViewModel.activityData.observe(viewLifecycleOwner) {
            activityInterests.clear()
            activityInterests.addAll(it)
            refreshAdapters()
            countSelectedInterests()
        }

        // A failed load only hides the progress bar; the lists keep whatever they already held.
        interestsViewModel.failureLiveData.observe(viewLifecycleOwner) {
            binding!!.progressBar.setVisible(false)
        }

        if (dialogFilter) {
            interestsViewModel.objectiveData.observe(viewLifecycleOwner) {
                objectiveInterests.clear()
                objectiveInterests.addAll(it)
                refreshAdapters()
                countSelectedInterests()
            }
        }

        if (!filterSettings.enabled) {
            println(teamViewModel.teamState.value.toString())
        }

    }

    /**
     * Shows the loading bar, adjusts the layout for the current mode, then requests each list that
     * is still empty.
     */
    override fun setupViews() {

        binding!!.progressBar.setVisible(true)
        println(dialogFilter.toString())
        if(dialogFilter) {
            binding!!.headerLayout.setVisible(true)
            binding!!.titleText.text = getString(2132018624)
            binding!!.subtitleText.setVisible(false)
            binding!!.actionButton.setVisible(true)
            maxSelections = 100
        }else {
            // The constraints are copied from the root layout, changed, and written back with
            // applyTo.
            val constraintLayout = binding!!.root
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // Pin the scroll view to the top of the root layout
            constraintSet.e(
                binding!!.scrollView.id,
                binding!!.root.id,
                3,
                dpToPx(55)
            )
            constraintSet.applyTo(constraintLayout)

            binding!!.headerLayout.setVisible(false)
            // With enabled true the limit is 10, otherwise 3.
            maxSelections = if (filterSettings.enabled) 10 else 3
            // dialogFilter is false in this branch, so the button stays hidden and the menu's
            // action_filter item triggers the save instead.
            binding!!.actionButton.setVisible(dialogFilter)
            if (!filterSettings.enabled) {
                binding!!.titleText.text = getString(2132020920)
                binding!!.subtitleText.text = getString(2132020906)
                // The team is read once, here; if it is null, the team branch in saveInterests
                // sends nothing.
                team = teamViewModel.teamState.value
            }
        }

        if (foodInterests.isEmpty()) {
            interestsViewModel.loadFoodInterests()
        }

        if (activityInterests.isEmpty()) {
            interestsViewModel.loadActivityInterests()
        }
        if (dialogFilter && objectiveInterests.isEmpty()) {
            interestsViewModel.loadObjectiveInterests()
        }
    }

    /**
     * Food and activities reach their adapters only once both lists are filled; for example, if
     * food loads first nothing shows, and when activities then arrive both are set and the bar is
     * hidden.
     */
    fun refreshAdapters() {
        if (dialogFilter) {
            if (objectiveInterests.isNotEmpty()) {
                rvObjectivesAdapter.setItems(objectiveInterests)
            }
        }

        if (foodInterests.isNotEmpty() && activityInterests.isNotEmpty()) {
            rvFoodAdapter.setItems(foodInterests)
            rvActivitiesAdapter.setItems(activityInterests)
            binding!!.progressBar.setVisible(false)
        }
    }

    /**
     * Objectives are not included in the count.
     */
    fun countSelectedInterests() {
        selectedCount = 0
        foodInterests.forEach { if (it.state) selectedCount++ }
        activityInterests.forEach { if (it.state) selectedCount++ }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, before the view is created, so the style is already in place when
        // the view is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Reached only in screen mode, because setHasOptionsMenu(true) is called only when
        // dialogFilter is false.
        if (filterSettings.enabled) {
            inflater.inflate(R.menu.menu_filter_next, menu)
        } else {
            inflater.inflate(R.menu.menu_filter, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityChatDayTempBinding.inflate(inflater, container, false)
        // The value under "dialogFilter" sets dialog mode; a value that is not a
        // Boolean throws ClassCastException at the cast.
        arguments?.get("dialogFilter")?.let {
            println((it as Boolean).toString())
            dialogFilter = it
        }
        println(dialogFilter.toString())
        if (!dialogFilter) {
            setHasOptionsMenu(true)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The button is disabled while a save runs, so menu taps during a save are
                // ignored.
                if (binding!!.actionButton.isEnabled) {
                    saveInterests()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        println(dialogFilter.toString())
        // In screen mode the action bar is shown with the up arrow and no title; the cast throws
        // if the host activity is not an AppCompatActivity.
        if (!dialogFilter) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
            (activity as AppCompatActivity).supportActionBar?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize RecyclerViews with FlexboxLayoutManager
        val flexboxFood =
            FlexboxLayoutManager(binding!!.root.context).apply {
                C()
                B(0)
                A()
            }
        val flexboxActivities =
            FlexboxLayoutManager(binding!!.root.context).apply {
                C()
                B(0)
                A()
            }
        val flexboxObjectives =
            FlexboxLayoutManager(binding!!.root.context).apply {
                C()
                B(0)
                A()
            }

        rvFoodAdapter = ItemsAdapter(binding!!.root.context, this)
        binding!!.foodList.layoutManager = flexboxFood
        binding!!.foodList.adapter = rvFoodAdapter


        rvActivitiesAdapter = ItemsAdapter(binding!!.root.context, this)
        binding!!.activitiesList.layoutManager = flexboxActivities
        binding!!.activitiesList.adapter = rvActivitiesAdapter

        rvObjectivesAdapter = ItemsAdapter(binding!!.root.context, this)
        binding!!.objectivesList.layoutManager = flexboxObjectives
        binding!!.objectivesList.adapter = rvObjectivesAdapter


        // Observers are registered before setupViews starts the loads, and both run after the
        // adapters above exist.
        setupObservers()
        setupViews()
        setupListeners()
    }


    /**
     * Marks as selected the entries whose ids match the user's saved food and activity ids, then
     * picks objectives from the team's objective index; mUserViewModel!! throws if that model is
     * null.
     */
    fun preselectInterests() {

        mUserViewModel!!.interestFood.forEach { foodId ->
            foodInterests.find { it.id.toInt()==foodId }?.state = true
        }

        mUserViewModel!!.interestActivities.forEach { activityId ->
            activityInterests.find { it.id.toInt() == activityId }?.state = true
        }

        val n1 = teamViewModel.objectiveIndex()
        val n2 = teamViewModel.objectiveIndex()
        if (n2 == -1) {
            // No objective chosen yet: derive it from the user's diet goal
            val r = mUserViewModel!!.diet.goal
            // For example, goal "Ganar Peso" selects the objective with id 1, while "Perder Peso"
            // or any other goal selects id 0.
            val ix =
                if (r == "Perder Peso") 0 else if (r == "Ganar Peso") 1 else 0
            objectiveInterests.find { it.id.toInt() == ix }?.state = true
        } else {
            // Index 0 or 1 selects the objective with that id; index 2 or higher selects every
            // objective.
            if (n1 < 2) {
                objectiveInterests.find { it.id.toInt() == n1 }?.state = true
            } else {
                objectiveInterests.forEach { it.state = true }
            }
        }

    }

    /** Every interest the screen lists (foods, activities, objectives), as the continue button checks them. */
    val interests: ArrayList<Interest>
        get() = ArrayList(foodInterests + activityInterests + objectiveInterests)

    /** The continue button's save ([saveInterests]). */
    fun submitInterests() = saveInterests()

    /** Hides the loading bar and enables the save button again. */
    private fun restoreSaveButton() {
        // Safe calls make this a no-op when a late save callback arrives after the view was
        // destroyed.
        binding?.progressBar?.setVisible(false)
        binding?.actionButton?.isEnabled = true
        binding?.actionButton?.alpha = 1f
    }

    override fun setupListeners() {
        binding!!.actionButton.setOnClickListener { saveInterests() }
    }

    /**
     * Disables the save button, collects the ids and objects of every selected entry, then picks a
     * save path from the mode, the enabled flag and selectedCount.
     */
    fun saveInterests() {
        val selectedFoods = mutableListOf<Int>()
        val selectedActivities = mutableListOf<Int>()
        val selectedObjectives = mutableListOf<Int>()

        val selectedFoods2 = ArrayList<Interest>()
        val selectedActivities2 = ArrayList<Interest>()
        val selectedObjectives2 = ArrayList<Interest>()

        // Show loading state
        binding!!.progressBar.setVisible(true)
        binding!!.actionButton.isEnabled = false
        binding!!.actionButton.alpha = 0.3f
        // Collect selections
        foodInterests.forEach { if (it.state) {
            selectedFoods.add(it.id.toInt())
            selectedFoods2.add(it)
        } }
        activityInterests.forEach { if (it.state) {
            selectedActivities.add(it.id.toInt())
            selectedActivities2.add(it)
        } }
        objectiveInterests.forEach { if (it.state) {
            selectedObjectives.add(it.id.toInt())
            selectedObjectives2.add(it)
        } }

        // Only food and activity ids are sent; selected objectives reach only the listener.
        val map = hashMapOf(
            "interestsFoods" to selectedFoods,
            "interestsActivities" to selectedActivities,
        )

        // With enabled true outside dialog mode and at least one selection, the user's interests
        // are updated and the saved ids are copied into mUserViewModel when the result arrives.
        if (filterSettings.enabled && !dialogFilter && selectedCount > 0) {
            // Observed with the fragment as lifecycle owner, not viewLifecycleOwner.
            interestsViewModel.updateInterests(map).observe(this) {
                mUserViewModel?.interestFood = selectedFoods
                mUserViewModel?.interestActivities = selectedActivities
                restoreSaveButton()
            }
        } else if (!dialogFilter && selectedCount > 0) {
            // The team-save path needs both the team captured in setupViews and a current user; if
            // either is missing, the button is restored and nothing is saved.
            team?.let { team ->
                setLoading(true)
                // The team's lists are cleared and refilled in place with the selected Interest
                // objects before the team is saved.
                team.interestsFood.clear()
                team.interestsActivities.clear()
                team.interestsFood.addAll(selectedFoods2)
                team.interestsActivities.addAll(selectedActivities2)
                userViewModel.user.value?.let { user ->
                    teamViewModel.saveTeam(team, user).observe(viewLifecycleOwner) {
                        setLoading(false)
                        restoreSaveButton()
                    }
                } ?: run {
                    setLoading(false)
                    restoreSaveButton()
                }
            } ?: restoreSaveButton()
        } else if (!dialogFilter && selectedCount == 0) {
            // Error state
            restoreSaveButton()
            // No selections outside dialog mode: nothing is sent, and a toast asks the user to
            // make a selection.
            showToast(getString(R.string.selecciona_al_menos_3_objetivos_en_cada_categor))
        } else {
            // Dialog mode: after the update, the listener gets all three id lists and the dialog
            // is dismissed instead of restoring the button.
            interestsViewModel.updateInterests(map).observe(this) {
                listener?.onInterestsSelected(selectedFoods, selectedActivities, selectedObjectives)
                dismiss()
            }
        }
    }
}
