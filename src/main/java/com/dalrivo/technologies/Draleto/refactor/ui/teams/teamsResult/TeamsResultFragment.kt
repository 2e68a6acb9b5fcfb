/*
 * Summarises the team's challenge with a goal sentence showing the team total in the user's unit,
 * a list of up to five active members and a button to the team dashboard. The team comes from the
 * activity-scoped TeamViewModel through the team getter, and the user state comes from
 * HomeViewModel; both must be loaded before setupViews runs from onViewCreated. Nothing is
 * observed, so the screen keeps the values present when the view was created.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsResult

import Ei.TeamsBaseFragment
import Fi.TeamMembersAdapter
import app.binding.TeamsResultBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import app.pushnotification.sheet.HomeViewModel
import teams.TeamViewModel
import units.UnitConverter
import units.formatDecimal
import units.roundToDecimals as toDecimal

class TeamsResultFragment : TeamsBaseFragment() {

    var binding: TeamsResultBinding? = null
    internal val teamViewModel by activityViewModels<TeamViewModel>()
    internal val userViewModel by activityViewModels<HomeViewModel>()

    /**
     * Reads currentTeam again on every access and throws if it is null; no copy is kept.
     */
    val team : Team
        get() = teamViewModel.currentTeam.value!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TeamsResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    override fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding takes the system bar inset, so the content clears the status
            // bar.
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        // The unit label and the amount both follow isLbs(). The challenge totals are in kilograms.
        val unitString = getString(if (isLbs()) R.string.lbs else R.string.kg)
        // Multiplier for the kilogram totals: LB_PER_KG when isLbs() is true, otherwise 1.0, so
        // kilograms pass through unchanged.
        val unitFactor = if (isLbs()) UnitConverter.LB_PER_KG else 1.0
        // Goal 0 reports totalKgLost and goal 1 reports totalKgGained; any other value leaves
        // goalText as the layout set it.
        when(team.currentChallenge.goal){
            0 -> {
                // The amount is scaled, passed through toDecimal(1) and formatDecimal(1), then
                // joined to the unit label with a space; in kilograms, a formatted 3.5 becomes
                // "3.5" plus the kg label, the second format argument between the team name and
                // totalDays().
                val goalText = getString(R.string.team_result_screen_goal_loss, team.name, ((team.currentChallenge.totalKgLost * unitFactor).toDecimal(1).formatDecimal(1)).toString()+" "+ unitString, team.currentChallenge.totalDays())
                binding!!.goalText.text = goalText
            }
            1 -> {
                // Same format string and steps as goal 0, fed with totalKgGained.
                val goalText = getString(R.string.team_result_screen_goal_loss, team.name, ((team.currentChallenge.totalKgGained * unitFactor).toDecimal(1).formatDecimal(1)).toString()+" "+ unitString, team.currentChallenge.totalDays())
                binding!!.goalText.text = goalText
            }
        }
        binding!!.membersList.layoutManager = LinearLayoutManager(context)
        // Only the first five active members are listed
        val members = team.fetchActiveMembers().filterIndexed { index, _ -> index < 5 }
        // The adapter gets the shortened list along with the whole team, the user state and the
        // current challenge.
        val adapter = TeamMembersAdapter(members, team, userViewModel.messageState.value!!, requireContext(), team.currentChallenge) { member ->
        }

        binding!!.membersList.adapter = adapter

        binding!!.viewAllButton.setOnClickListener {
            // Opens the full team dashboard, where the whole member list is shown.
            findNavController().navigate(R.id.action_teamsResultFragment_to_teamDashboardFragment)
        }
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

}
