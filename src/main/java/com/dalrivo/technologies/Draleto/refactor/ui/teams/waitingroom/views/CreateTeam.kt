/*
 * Builds a team from a form and either saves changes to an existing team or passes a new team on
 * to the next screen. setupViews fills four spinners from resource label arrays, each paired with
 * a value array read by the same spinner position. In edit mode it also pre-fills the name and
 * visibility from the selected team. saveTeam validates the name, builds the team from the spinner
 * choices, and branches on isEditing. Editing sends a team map and a challenge map to
 * TeamViewModel. Creating stores the team in the activity-scoped TeamViewModel and navigates, so
 * the next screen reads the same team.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views

import app.binding.TallariaItemBinding
import dates.DateUtils
import enums.LambdaHolder
import app.ui.actions2.ViewUtils
import app.ui.actions2.deepCopy
import helpers.getLocalizedLabel
import validation.findBannedWord
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Challenge
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.main.MainActivity
import teams.TeamViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import java.util.Date

class CreateTeam : BaseFragment() {
    private var _binding: TallariaItemBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Falls back to an empty array when the activity is not MainActivity, leaving the spinner with
     * no entries. The same applies to the other label arrays.
     */
    private val typeLabels by lazy { (activity as? MainActivity)?.resources?.getStringArray(R.array.challenges_options) ?: emptyArray() }
    /**
     * Indexed by typeSpinner position, so its order must match the label array's order.
     */
    private val typeValues = arrayOf(0,1)
    private val durationLabels by lazy { (activity as? MainActivity)?.resources?.getStringArray(R.array.days_groups) ?: emptyArray() }
    private val durationValues by lazy { arrayOf(4, 7, 14, 30) }
    private val goalLabels by lazy { (activity as? MainActivity)?.resources?.getStringArray(R.array.group_goal_entries) ?: emptyArray() }
    /**
     * Takes one maxMembers value per LambdaHolder constant, in declaration order. This matches
     * goalLabels by position.
     */
    private val goalValues by lazy { LambdaHolder.values().map { it.maxMembers }.toTypedArray() }
    private val visibilityLabels by lazy { (activity as? MainActivity)?.resources?.getStringArray(R.array.visibility_entries) ?: emptyArray() }
    private val visibilityValues = arrayOf(0,1)

    private var startDate = Date()

    /**
     * Compares the activity's idGroup with "0". If the activity is not MainActivity, the left side
     * is null, which is not "0", so edit mode is on.
     */
    private val isEditing by lazy { (activity as? MainActivity)?.idGroup != "0" }

    val teamViewModel: TeamViewModel by activityViewModels()


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TallariaItemBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared menu state to 0 when this view goes away.
        mMenuSharedViewModels.menuState.value = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Compares the menu item id with a fixed constant. On a match the item runs the same save
        // path as saveButton and consumes the event.
        if (item.itemId == 2131363035) {
            saveTeam()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupObservers() {}

    override fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        val onItemSelected = {}
        val onNothingSelected = {}
        ViewUtils.setupSpinner(binding.typeSpinner, typeLabels,requireContext())
        ViewUtils.setSpinnerStyle(16f, binding.typeSpinner, onItemSelected, onNothingSelected)
        ViewUtils.setupSpinner(binding.durationSpinner, durationLabels,requireContext())
        ViewUtils.setSpinnerStyle(16f, binding.durationSpinner, onItemSelected, onNothingSelected)
        ViewUtils.setupSpinner(binding.visibilitySpinner, visibilityLabels,requireContext())
        ViewUtils.setSpinnerStyle(16f, binding.visibilitySpinner, onItemSelected, onNothingSelected)
        ViewUtils.setupSpinner(binding.goalSpinner, goalLabels,requireContext())
        ViewUtils.setSpinnerStyle(16f, binding.goalSpinner, onItemSelected, onNothingSelected)
        // Preselects the goal entry whose maxMembers is 30. indexOf returns -1 when no entry has
        // that value.
        val indexPosition = goalValues.indexOf(30)
        binding.goalSpinner.setSelection(indexPosition)

        binding.dateText.text = DateUtils.formatDateLabel(startDate,requireContext())

        if (isEditing) {
            // Pre-fills only when a team is already selected. Otherwise edit mode shows the
            // default form.
            teamViewModel.selectedTeam.value?.let { team ->
                binding.titleText.text = getString(R.string.edit_team)
                binding.saveButton.text = getString(R.string.save)
                binding.nameEdit.setText(team.name)
                // Position 0 means public, which is the same mapping saveTeam uses through
                // visibilityValues.
                binding.visibilitySpinner.setSelection(if (!team.isPublic) 1 else 0)
            }
        }
    }

    override fun setupListeners() {
        binding.dateText.setOnClickListener {
        }

        binding.saveButton.setOnClickListener {
            saveTeam()
        }
        binding.backIcon.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    fun saveTeam() {
        val name = binding.nameEdit.text.toString()
        var isValid = true
        if (name.isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.required_field_label))
            isValid = false
        }
        // A name with a banned word fails silently, with no toast, unlike an empty name.
        if (name.findBannedWord().isNotEmpty()) {
            isValid = false
        }
        if (!isValid) return
        println("continueToSelectedInterest")
        // Starts from a deepCopy of the selected team, or from Team("") when none is selected.
        val baseTeam = teamViewModel.selectedTeam.value?.deepCopy() ?: Team("")
        baseTeam.name = binding.nameEdit.text.toString()
        val visibilityIndex = binding.visibilitySpinner.selectedItemPosition
        val selectedVisibility = visibilityValues[visibilityIndex]
        // Visibility index 0 maps to value 0, which means public.
        baseTeam.isPublic = selectedVisibility == 0


        val typeIndex = binding.typeSpinner.selectedItemPosition
        val selectedType = typeValues[typeIndex]
        val selectedDuration = durationValues[binding.durationSpinner.selectedItemPosition]
        // Finds the LambdaHolder whose localized label equals the selected goal number as a
        // string. For example, a selected value of 30 matches a constant whose label reads "30".
        val groupGoal = LambdaHolder.values().find {
            goalValues[binding.goalSpinner.selectedItemPosition].toString() == it.labelResId.getLocalizedLabel(requireContext())
        }
        // Falls back to 20 members when no label matched.
        val maxMembers = groupGoal?.maxMembers ?: 20
        val newChallenge = Challenge("")
        val currentChallenge = newChallenge.fetchCopy(startDate,selectedDuration,selectedType)
        println("newChallenge To add")
        // Clears the challenges so each branch leaves the team with exactly the one challenge it
        // adds.
        baseTeam.challenges.clear()
        baseTeam.maxMembers = maxMembers
        if (isEditing) {
            ViewUtils.setVisibility(binding.progressBar, true)
            println("challenges2  ${teamViewModel.selectedTeam.value!!.challenges}")
            // The current challenge id must parse as an Int, or toInt throws. For example, "4"
            // becomes "5".
            val newId = (teamViewModel.selectedTeam.value!!.currentChallenge.id.toInt() + 1).toString()
            val start = startDate
            // Passes selectedDuration - 1, so a 7-day choice passes 6. The result is taken to the
            // end of that day.
            val end = DateUtils.endOfDay(DateUtils.addWeekDays(selectedDuration - 1, start))
            val newChallengeNew = Challenge(
                id = newId,
                startDate = start,
                endDate = end,
                goal = selectedType,
                totalLostKg = 0.0,
                totalGainedKg = 0.0,
                isValid = true
            )
            baseTeam.challenges.add(newChallengeNew)
            val challengeMapNew = hashMapOf(
                "retoID" to newChallengeNew.id.toInt(),
                "fechaInicio" to newChallengeNew.startDate,
                "fechaFin" to newChallengeNew.endDate,
                "objetivo" to newChallengeNew.goal,
                "kgTotalesPerdidos" to 0.0,
                "kgTotalesGanados" to 0.0,
                "diasTotalesCompletados" to 0
            )
            // Status becomes 2 when the start date falls on today, and 1 otherwise.
            baseTeam.statusCode = if (DateUtils.isToday(DateUtils.startOfDay(startDate))) 2 else 1
            val teamMap = hashMapOf(
                "nombreGrupo" to baseTeam.name,
                "estado" to baseTeam.statusCode,
                "fechaInicio" to startDate,
                "maxMembers" to baseTeam.maxMembers,
                "isPublic" to baseTeam.isPublic,
                "language" to (mUserViewModel?.languageRaw ?: "ES")
            )
            teamViewModel.saveTeam(baseTeam,teamMap).observe(viewLifecycleOwner) { result ->
            }
            // Hides the progress bar only when the challenge save emits, not when the team save
            // does.
            teamViewModel.loadChallenges(challengeMapNew).observe(viewLifecycleOwner) {saved ->
                ViewUtils.setVisibility(binding.progressBar, false)
            }
            return
        }else{
            baseTeam.challenges.add(currentChallenge)
            baseTeam.interestsFood.clear()
            baseTeam.interestsActivities.clear()
            // Stores the new team in the shared view model before navigating, so the next
            // destination finds it there.
            teamViewModel.selectedTeam.value = baseTeam
            NavHostFragment.findNavController(this).navigate(CreateTeamDirections.continueToSelectedInterest())
        }
    }
}
