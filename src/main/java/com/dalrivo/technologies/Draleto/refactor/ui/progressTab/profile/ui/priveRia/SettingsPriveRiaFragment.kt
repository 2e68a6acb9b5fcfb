/*
 * Hosts the PriveRia settings screen in Compose. setupViews, called from onViewCreated, starts the
 * activity-shared PriveRia state, in family mode when a non-empty family_code argument was passed,
 * then refreshes and loads subscription data and sets the screen content. onDestroy clears the
 * saved flag in that shared state.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CustomExerciseLevelBinding
import priveria.coroutines.PriveRiaViewModel
import app.paywall2.PaywallViewModel

@AndroidEntryPoint
class SettingsPriveRiaFragment : BaseFragment() {

    private val priveRiaViewModel: PriveRiaViewModel by activityViewModels()
    private val subscriptionViewModel: PaywallViewModel by activityViewModels()
    private var _binding: CustomExerciseLevelBinding? = null
    private val binding get() = _binding!!
    /**
     * Read once, on first use; null when there are no arguments or no family_code entry.
     */
    private val familyCode: String? by lazy {
        arguments?.getString("family_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomExerciseLevelBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped and outlives this fragment, so saveSuccess is reset
        // here rather than left set for the next visit; a null state stays null.
        priveRiaViewModel.uiState.value =
            priveRiaViewModel.uiState.value?.copy(saveSuccess = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupListeners() {/* INIT NOT NECESSARY */
    }

    override fun setupViews() {
        // A code of "" passes false, as does a missing one.
        priveRiaViewModel.initPriveRia(!familyCode.isNullOrEmpty())

        subscriptionViewModel.refresh { }
        subscriptionViewModel.loadData()
        binding.composeView.setContent {
            // Leaving sends SessionExpired to the view model before navigating up.
            PriveRiaScreen(
                onNavigateBack = {
                    priveRiaViewModel.onEvent(PriveRiaEvent.SessionExpired)
                    findNavController().navigateUp()
                }
            )
        }
    }

    override fun setupObservers() { /* INIT NOT NECESSARY */
    }

}
