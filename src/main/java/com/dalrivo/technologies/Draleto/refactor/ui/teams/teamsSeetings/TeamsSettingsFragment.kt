/*
 * Shows and edits the team held by the activity's TeamViewModel. onCreateView builds the binding,
 * then onViewCreated runs setupViews, setupListeners and setupObservers in that order. The
 * teamState observer refills the members list that the adapter reads, and fills the name field.
 * saveTeamName writes a new name onto the team and sends only that field through saveTeam, putting
 * the old name back if the save fails.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.observers.ActionDispatcher
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import teams.TeamViewModel
import watchers.ActivityViewModelSource
import watchers.SwitchingTextWatcher

/**
 * The team's settings: its name (the save icon shows while the field is not empty,
 * SwitchingTextWatcher kind 0; an admin's new name is saved with the team) and its members; a tap
 * on a member opens its options (ActionDispatcher kind 14). The container sits below the status
 * bar (CallbackDispatcher kind 21). The team is the activity's TeamViewModel's
 * (ActivityViewModelSource kinds 0-2).
 */
class TeamsSettingsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: TeamsSettingsBinding? = null

    /** Throws outside onCreateView..onDestroyView. */
    val binding: TeamsSettingsBinding get() = _binding!!

    /**
     * ViewModelLazy takes the store, factory and extras producers in that order. So kind 0 must
     * yield a ViewModelStore, kind 2 a factory and kind 1 CreationExtras, or the cast fails on
     * first access.
     */
    val teamViewModel: TeamViewModel by ViewModelLazy(
        TeamViewModel::class,
        { ActivityViewModelSource(this, 0).invoke() as ViewModelStore },
        { ActivityViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { ActivityViewModelSource(this, 1).invoke() as CreationExtras },
    )

    /**
     * The adapter keeps this same list, and showTeam refills it in place, so no new adapter is
     * ever needed.
     */
    private val members = ArrayList<Member>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = TeamsSettingsBinding.create(requireContext())
        // Set before returning so that binding already works in onViewCreated.
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 21))
        binding.membersList.adapter = MembersAdapter(members, ActionDispatcher(this, 14))
    }

    override fun setupListeners() {
        binding.teamNameInput.addTextChangedListener(SwitchingTextWatcher(binding.teamNameInput, this, 0))
        binding.ivSaveTeamName.setOnClickListener { saveTeamName() }
    }

    override fun setupObservers() {
        teamViewModel.teamState.observe(viewLifecycleOwner) { team -> showTeam(team) }
        // A refresh is requested only when no team is held yet. Otherwise the observer receives
        // the current value.
        if (teamViewModel.teamState.value == null) teamViewModel.refreshTeam()
    }

    private fun showTeam(team: Team?) {
        // A team delivered after the view is gone, or a null team, changes nothing.
        val views = _binding ?: return
        if (team == null) return
        // The text is left alone while the field has focus, so a team update does not overwrite a
        // name being typed.
        if (!views.teamNameInput.hasFocus()) views.teamNameInput.setText(team.name)
        // With no user, the id is "" and isAdmin("") decides whether the field is enabled.
        val userId = mUserViewModel?.id ?: ""
        views.teamNameInput.isEnabled = team.isAdmin(userId)
        // Clearing and refilling makes every delivery a full redraw of the rows.
        members.clear()
        members.addAll(team.fetchActiveMembers())
        views.membersList.adapter?.notifyDataSetChanged()
    }

    /** Saves the typed name as the team's (admins only); the icon hides once it is saved. */
    private fun saveTeamName() {
        val team = teamViewModel.teamState.value ?: return
        val name = binding.teamNameInput.text.toString().trim()
        // The typed text is trimmed, so "  Lions " is saved as "Lions". An empty or unchanged name
        // returns without calling saveTeam.
        if (name.isEmpty() || name == team.name) return
        val previousName = team.name
        // The name is set on the team before saving, so the in-memory team already carries it
        // while the save runs.
        team.name = name
        teamViewModel.saveTeam(team, hashMapOf("name" to name)).observe(viewLifecycleOwner) { result ->
            if (result is Response.Success) {
                ViewUtils.setVisible(binding.ivSaveTeamName, false)
                // Dropping focus lets later team updates write the field again.
                binding.teamNameInput.clearFocus()
            } else {
                // The old name is restored only if nothing has renamed the team meanwhile.
                if (team.name == name) team.name = previousName
                ViewUtils.showToast(this, getString(R.string.error_generic))
            }
        }
    }

    /** One row a member: the name, marked when the member is an admin; a tap hands the member to [onMember]. */
    private class MembersAdapter(
        private val members: List<Member>,
        private val onMember: (Any?) -> Any?,
    ) : RecyclerView.Adapter<MembersAdapter.Row>() {

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val text = TextView(parent.context)
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(0, pad, 0, pad)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Row(text)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val member = members[position]
            // For example, an admin named "Ana" is shown as "Ana (admin)".
            holder.text.text = if (member.isAdmin) "${member.name} (admin)" else member.name
            // The listener is set again on each bind because recycled rows change member.
            holder.text.setOnClickListener { onMember(member) }
        }

        override fun getItemCount(): Int = members.size
    }
}
