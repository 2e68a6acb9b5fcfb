/*
 * Hosts a Compose screen inside a view-based fragment. onCreateView inflates a JobRepository
 * binding, and onViewCreated calls setupViews. setupViews updates the onboarding step on the
 * activity-scoped view model and sets the SelfReportedAttribution content with this fragment's
 * NavController.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.JobRepository
import app.onboarding2.OnBoardingViewModel
import network.SelfReportedBaseFragment

class SelfReportedAttributionFragment : SelfReportedBaseFragment() {

    var _binding: JobRepository? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the step set here is seen by the other onboarding fragments that
     * share OnBoardingViewModel.
     */
    val viewModel by activityViewModels<OnBoardingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = JobRepository.inflate(inflater, container)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {

        // Runs on every onViewCreated, so returning to this screen sets the step again.
        viewModel.setStep(-100)

        binding.composeView.setContent {
            SelfReportedAttribution(
                navController = findNavController()
            )
        }

    }

    override fun setupObservers() {
        // No observers needed for this fragment
    }

    override fun setupListeners() {
    }
}
