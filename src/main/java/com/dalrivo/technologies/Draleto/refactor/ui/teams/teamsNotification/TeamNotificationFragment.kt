/*
 * Shows the current user's notification switches for the team held in the shared TeamViewModel and
 * sends each change back through it. onViewCreated calls setupViews after the binding is inflated.
 * setupViews reads the team and the user ID from HomeViewModel's messageState, sets the two
 * switches, shows the admin rows only to team admins, and only then attaches the listeners. Both
 * view models are activity-scoped, so the team edited here is the same object that other screens
 * in the activity read.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import app.ui.actions2.setVisibleIf
import app.pushnotification.sheet.HomeViewModel
import teams.TeamViewModel
import app.dispatch5.CheckYourEmailBinding

class TeamNotificationFragment : BaseFragment() {

    /**
     * Set in onCreateView and read with !! everywhere else, so setupViews must run only after
     * inflation.
     */
    var binding: CheckYourEmailBinding? = null
    private val teamViewModel by activityViewModels<TeamViewModel>()
    private val userViewModel by activityViewModels<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckYourEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        // Only the bottom padding takes the system bar inset, so the switches clear the navigation
        // bar; the other three sides keep the layout's padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }


        // Both currentTeam and messageState must already hold values; if either is null, this
        // throws before any switch is set.
        val team = teamViewModel.currentTeam.value!!
        val member = team.fetchMemberByID(userViewModel.messageState.value!!.userID)
        val notificationPreferences = member?.notificationsPreferences
        val isAdmin = team.isAdmin(userViewModel.messageState.value!!.userID)

        // Preferences default to enabled when the current user is not a member
        val chatEnabled = notificationPreferences?.isChatNotificationEnabled ?: true
        // The checked state is set before the listeners below are attached, so setting the
        // starting values does not send a toggle to the view model.
        binding!!.chatSwitch.isChecked = chatEnabled
        val inactiveEnabled = notificationPreferences?.isInactiveMemberEnabled ?: true
        binding!!.inactiveSwitch.isChecked = inactiveEnabled

        setVisibleIf(binding!!.adminSection,isAdmin)
        setVisibleIf(binding!!.adminDivider,isAdmin)

        binding!!.chatSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val team = teamViewModel.currentTeam.value!!
            val currentMember = team.fetchMemberByID(userViewModel.messageState.value!!.userID)
            // The member inside the current team is changed in place; a user who is not a member
            // gets no local change, but the view model call below still runs.
            currentMember?.toggleChatNotifications(isChecked)
            // Skipped when teamID is null, which leaves only the local change.
            teamViewModel.teamID?.let { teamViewModel.toggleChatNotifications(it,userViewModel.messageState.value!!.userID, isChecked) }
            // Writes the edited team back into currentTeam, the value that other screens on this
            // activity read.
            teamViewModel.currentTeam.value = team
        }
        binding!!.inactiveSwitch.setOnCheckedChangeListener { _, isChecked ->
            val team = teamViewModel.currentTeam.value!!
            val currentMember = team.fetchMemberByID(userViewModel.messageState.value!!.userID)
            // Same order as the chat switch: local member edit, then the view model call when
            // teamID is set, then the write-back.
            currentMember?.toggleInactiveMemberNotifications(isChecked)
            teamViewModel.teamID?.let { teamViewModel.toggleInactiveMemberNotifications(it,userViewModel.messageState.value!!.userID, isChecked) }
            teamViewModel.currentTeam.value = team
        }
        // The mute row is this screen's own: the layout the summary and the coach sheet share keeps it hidden.
        binding!!.chatMuteRow.visibility = View.VISIBLE
        // Opens the mute-chat dialog through the navigation graph action.
        binding!!.chatMuteRow.setOnClickListener {
            findNavController().navigate(R.id.action_teamNotificationFragment_to_muteChatDialog)
        }
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

}
