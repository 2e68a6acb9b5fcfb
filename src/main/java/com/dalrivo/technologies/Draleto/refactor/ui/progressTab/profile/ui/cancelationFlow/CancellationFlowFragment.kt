/*
 * Shows the cancellation screen, built in Compose, inside a navigation fragment: onCreateView
 * inflates a layout holding a ComposeView, and onViewCreated sets its content, with the screen's
 * back action popping the back stack.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeHostBinding

@AndroidEntryPoint
class CancellationFlowFragment : BaseFragment() {

    private var _binding: ComposeHostBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the fragment attaches the returned root itself.
        _binding = ComposeHostBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            // Back pops this fragment off the navigation stack, returning to the previous
            // destination.
            CancellationScreen(onBack = { findNavController().popBackStack() })
        }
    }

    // The screen is all Compose, set up in onViewCreated: no views, listeners or observers of its own.
    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
    }

}
