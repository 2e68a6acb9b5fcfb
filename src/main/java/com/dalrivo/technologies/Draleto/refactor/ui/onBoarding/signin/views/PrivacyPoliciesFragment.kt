/*
 * Inflates the privacy-policies layout by hand, checks that the accept button and the policy text
 * both exist, and wraps the root and button in a FragmentCoachBinding. Once the binding is set,
 * setupViews attaches the screen's one behaviour, a ClickDispatcher on the button. The observer
 * and listener hooks are left empty.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import adapter.ClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentCoachBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import app.bindingutils.ViewFinder

class PrivacyPoliciesFragment : BaseFragment() {

    var _binding: FragmentCoachBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_privacy_policies, container, false)

        // Each required child view is checked in turn; the id being checked is reported if it is missing
        var missingId = R.id.btnAccept
        val button = ViewFinder.findChildView(view, R.id.btnAccept) as AppCompatButton?
        if (button != null) {
            missingId = R.id.tvPrivacyPolicies
            // tvPrivacyPolicies is only checked for presence; the binding does not keep it.
            if (ViewFinder.findChildView(view, R.id.tvPrivacyPolicies) as TextView? != null) {
                _binding = FragmentCoachBinding(view as ConstraintLayout, button)

                // Runs inside onCreateView after _binding is assigned, because setupViews reads
                // binding.
                setupViews()

                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {

        binding.button.setOnClickListener(ClickDispatcher(this, 18))
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {

    }

}
