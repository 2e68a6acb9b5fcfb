/*
 * Shows a menu with links to the privacy policy and the terms of use. onCreateView inflates the
 * layout, checks that its required children exist, and keeps the root, a linear layout and the two
 * text links in a PlanBinding. After the view is created, each of the three kept views gets a
 * MenuPolicyAndTermsClickListener with its own index, 0 to 2.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.policyAndTerms

import app.binding.PlanBinding
import policyterms.MenuPolicyAndTermsClickListener
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment

class MenuPolicyAndTermsFragment: BaseFragment() {
    var binding: PlanBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container but not attached to it, so the fragment manager adds it
        // itself.
        val view = inflater.inflate(2131558806, container, false)
        // Fails with the resource name of the first required view that is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Guidelines and the title are looked up only so that a missing or mistyped view fails
        // right away.
        val layout2 = requireChild(2131362942) as LinearLayout
        requireChild(2131363731) as Guideline
        requireChild(2131363732) as Guideline
        val privacyPolicy = requireChild(2131365705) as TextView
        val termsOfUse = requireChild(2131365706) as TextView
        requireChild(2131365907) as TextView
        val root = view as ConstraintLayout
        binding = PlanBinding(root, layout2, privacyPolicy, termsOfUse)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Index 0 is the privacy policy, 1 the terms of use and 2 the linear layout; the listener
     * decides what each tap does.
     */
    override fun setupListeners() {
        (binding!!.privacyPolicy as TextView).setOnClickListener(MenuPolicyAndTermsClickListener(this, 0))
        (binding!!.termsOfUse as TextView).setOnClickListener(MenuPolicyAndTermsClickListener(this, 1))
        (binding!!.layout2 as LinearLayout).setOnClickListener(MenuPolicyAndTermsClickListener(this, 2))

    }

    override fun setupViews() {
    }

    override fun setupObservers() {
    }
}
