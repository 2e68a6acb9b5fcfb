/*
 * Shows an invite link for the selected team and lets the user share it or copy it. setupViews
 * builds the link once from a string resource, the "teams/" segment and the selected team's id,
 * then stores it in inviteLink. The click listeners read that field when clicked. The info text
 * changes depending on whether the team is public.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views

import app.dispatch5.CheckYourEmailBinding
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import teams.TeamViewModel
import unnamed.LogFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class InviteTeamFragment : BaseFragment() {
    private var _binding: CheckYourEmailBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    private val teamViewModel: TeamViewModel by activityViewModels()

    /**
     * Stays empty until setupViews builds the link.
     */
    private var inviteLink: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckYourEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
        binding.shareButton.setOnClickListener { LogFormatter.shareInviteLink(requireContext(), inviteLink) }
        binding.copyLinkText.setOnClickListener {  LogFormatter.copyInviteLinkToClipboard(requireContext(), inviteLink) }
    }

    override fun setupObservers() {}

    override fun setupViews() {
        // The team id can be null when no team is selected. What that produces depends on
        // LogFormatter.buildLink.
        inviteLink = LogFormatter.buildLink(this.getString(R.string.dynamic_invite_link),"teams/",teamViewModel.selectedTeam.value?.id)
        binding.linkText.text = inviteLink
        // A missing team is treated as not public and gets the request-access text.
        if(teamViewModel.selectedTeam.value?.isPublic ?: false){
            binding.infoText.text = getString(R.string.anyone_you_share_this_link_can_join)
        }else{
            binding.infoText.text = getString(R.string.users_who_receive_this_link_can_request_access)
        }
    }
}
