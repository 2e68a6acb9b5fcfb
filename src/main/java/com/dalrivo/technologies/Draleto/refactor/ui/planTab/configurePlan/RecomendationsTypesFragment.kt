/*
 * Lets the user pick between two planner options, recipes and suggestions, shown as two switches
 * plus a tappable row. Each switch listener writes plannerSuggestionType through mUserViewModel
 * and may flip the other switch. Flipping the other switch fires its listener before the first one
 * finishes, so the stored value is whichever write runs last. For a member following a synced team
 * plan, onViewCreated hides the switches and shows a notice naming the coach instead.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import dagger.hilt.android.AndroidEntryPoint
import app.ui.actions2.setVisible
import app.binding.RecommendationTypesBinding as CheckYourEmailBinding
import app.plan.actions.ConfigurationPlanViewModel
import app.dispatch.DispatchRunnable
import plan.MultipleDaysDialogFragment
import plansync.PlanSyncViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

@AndroidEntryPoint
class RecomendationsTypesFragment: MultipleDaysDialogFragment() {

    private val planSyncViewModel: PlanSyncViewModel by activityViewModels()
    internal val configViewModel: ConfigurationPlanViewModel by viewModels()

    private var _binding: CheckYourEmailBinding? = null
    internal val binding get() = _binding!!

    /**
     * Resolved on first read and then cached. It throws if mUserViewModel is still null at that
     * moment, whereas the listeners call mUserViewModel directly and skip the write when it is
     * null.
     */
    internal val user: User by lazy { mUserViewModel!! }

    override fun setupListeners() {
        binding.recipesSwitch.setOnCheckedChangeListener(recipesCheckedListener)
        binding.suggestionSwitch.setOnCheckedChangeListener(suggestionCheckedListener)
        // With recipes on, a tap toggles suggestions and then writes 0 if they end on or 2 if off,
        // after the listeners' own writes. With recipes off and suggestions on, it toggles recipes
        // and leaves the writes to the listeners.
        binding.suggestionRow.rowLayout.setOnClickListener {
            if (binding.recipesSwitch.isChecked){
                binding.suggestionSwitch.isChecked = !binding.suggestionSwitch.isChecked
                if (!binding.suggestionSwitch.isChecked)
                    mUserViewModel?.updatePlannerSuggestionType(2)
                else
                    mUserViewModel?.updatePlannerSuggestionType(0)
                return@setOnClickListener
            }
            if (binding.suggestionSwitch.isChecked)
                binding.recipesSwitch.isChecked = !binding.recipesSwitch.isChecked
        }
    }

    override fun setupObservers() { }


    /**
     * Turning recipes on forces suggestions off. If they were on, that fires
     * suggestionCheckedListener, which writes 1 before this block writes 2. Turning recipes off
     * writes 0 directly or, when suggestions are also off, switches suggestions on, and
     * suggestionCheckedListener then writes 0.
     */
    internal val recipesCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked){
            binding.suggestionSwitch.isChecked = false
            if (!binding.suggestionSwitch.isChecked)
                mUserViewModel?.updatePlannerSuggestionType(2)
            else
                mUserViewModel?.updatePlannerSuggestionType(1)
        }
        else{
            if (binding.suggestionSwitch.isChecked){
                mUserViewModel?.updatePlannerSuggestionType(0)
            }
            else
                binding.suggestionSwitch.isChecked = true
        }
    }

    /**
     * Turning suggestions on always ends at 0: if recipes were on, clearing them runs
     * recipesCheckedListener with false, which writes 0 since this switch is already checked, then
     * this block writes 0 again. Turning suggestions off with recipes also off turns recipes on,
     * which ends at 2.
     */
    internal val suggestionCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked){
            binding.recipesSwitch.isChecked = false
            if (!binding.recipesSwitch.isChecked)
                mUserViewModel?.updatePlannerSuggestionType(0)
            else
                mUserViewModel?.updatePlannerSuggestionType(1)

        }
        else{
            if (binding.recipesSwitch.isChecked){
                mUserViewModel?.updatePlannerSuggestionType(1)
            }
            else
                binding.recipesSwitch.isChecked = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckYourEmailBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val teamInfo = planSyncViewModel.planSync.value
        val currentMember =
            teamInfo?.fetchCurrentMember(mUserViewModel?.userID.orEmpty())

        // The notice replaces the switches only for a non-master member with syncPlan set whose
        // team has a master. If no master is found, neither view's visibility is changed here.
        if (teamInfo != null && currentMember != null && !currentMember.isMaster && currentMember.syncPlan
        ) {
            val coach = teamInfo.members.firstOrNull { it.isMaster }

            if (coach != null) {
                binding.noticeText.setVisible(true)
                binding.contentLayout.setVisible(false)
                binding.noticeText.setOnClickListener {
                    dismiss()
                    configViewModel.triggerCollapseDashboard()
                }
                val coachName = coach.name
                binding.noticeText.text = getString(R.string.text_team_header_plan_personalization, coachName)
            }
        } else {
            binding.contentLayout.setVisible(true)
            binding.noticeText.setVisible(false)
        }

        setupViews()
        // Runs DispatchRunnable for this fragment on the main thread 200 ms after the views are
        // set.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 6), 200)
    }


    /**
     * Type 1 turns recipes on and 0 turns suggestions on. Type 2 is shown like 1, and any other
     * value leaves both off. If the listeners are already attached, these assignments fire them
     * and write a type back.
     */
    override fun setupViews() {
        val diet = user.diet
        binding.recipesSwitch.isChecked = diet.plannerSuggestionType == 1
        binding.suggestionSwitch.isChecked = diet.plannerSuggestionType == 0
        if (diet.plannerSuggestionType == 2)
        {
            binding.recipesSwitch.isChecked = true
            binding.suggestionSwitch.isChecked = false
        }
    }

}
