package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import app.actions.QuickRecordViewModel
import app.actions.RateDayFragmentBase
import app.observers.LiveDataObserver
import app.binding.RateDayBinding
import app.views.changeVisibility
import app.ui.actions2.dpToPx
import com.google.firebase.analytics.FirebaseAnalytics

class RateDayFragment : RateDayFragmentBase() {

    private var _binding: RateDayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!
    val viewModel: QuickRecordViewModel by activityViewModels()

    /** Set when the smart test was opened from this screen. */
    var openedSmartTest = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RateDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so it is not held while the fragment object outlives its view.
        _binding = null
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        // userData and its value must be non-null by the time setupViews runs. Premium users never
        // see the label; others see it only when hasRemainingIntents() is true.
        if(!viewModel.userData!!.value!!.isPremium) {
            if (viewModel.hasRemainingIntents()) {
                binding.tvNoMoreIntents.changeVisibility(true)
            } else binding.tvNoMoreIntents.isInvisible = true
        } else binding.tvNoMoreIntents.isInvisible = true

        // setCompoundDrawables draws nothing without bounds, so a 25dp square is set explicitly.
        val chatBotIcon: Drawable? = ContextCompat.getDrawable(requireContext(), 2131233354)
        chatBotIcon?.setBounds(
            0, 0, 25.dpToPx(requireContext()), 25.dpToPx(requireContext())
        )
        binding.rateButton.setCompoundDrawables(null, null, chatBotIcon, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext())


        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        // LiveDataObserver kind 2 sets the rating's clicks and views once the user is known, and
        // opens the smart test when the caller asked for it.
        viewModel.userData!!.observe(viewLifecycleOwner, LiveDataObserver(this, 2))

    }
}
