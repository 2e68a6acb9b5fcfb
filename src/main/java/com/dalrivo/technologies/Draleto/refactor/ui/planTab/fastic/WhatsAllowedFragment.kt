/*
 * Shows the "what's allowed" screen. onViewCreated calls setupViews, which attaches a
 * WhatsAllowedClickListener with index 0 to the header's day list and index 1 to the back button.
 * The layout is inflated in onCreateView, and setupViews reads it through the non-null binding.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import app.binding.FragmentWhatsAllowedBinding
import fasting.FastingViewModel
import fasting.WhatsAllowedBase
import fasting.WhatsAllowedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

class WhatsAllowedFragment : WhatsAllowedBase() {

    private val allowedViewModel : FastingViewModel by activityViewModels()


    private var _binding: FragmentWhatsAllowedBinding? = null
    /**
     * Throws if accessed before onCreateView.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWhatsAllowedBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Indices 0 and 1 let the shared listener class tell the two controls apart.
     */
    override fun setupViews() = binding.run {

        viewHeader.listDays.setOnClickListener(
            WhatsAllowedClickListener(this@WhatsAllowedFragment, 0)
        )


        btnChartBack.setOnClickListener(
            WhatsAllowedClickListener(this@WhatsAllowedFragment, 1)
        )

    }

    /**
     * Nothing is observed or wired here beyond setupViews.
     */
    override fun setupObservers() {}
    override fun setupListeners() {}

}
