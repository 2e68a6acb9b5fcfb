/*
 * Hosts a NumberOfMealsFragment as a child inside a container view, passing arguments that mark it
 * as not a bottom sheet and as opened from fasting. onCreateView inflates the layout, checks that
 * the container exists and wraps the root in a binding. onViewCreated then runs setupViews, which
 * needs that container to be in the hierarchy, followed by setupObservers. The FastingViewModel is
 * scoped to the activity, so other fragments there share it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import app.helpers.PermissionsManager
import listeners.InchWheelListener
import androidx.viewbinding.ViewBindings
import app.fasting.FastingNumberOfMealsFragmentBase
import fasting.FastingViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import kotlinx.coroutines.launch

class FastingNumberOfMealsFragment : FastingNumberOfMealsFragmentBase(){
	var binding: InchWheelListener? = null
	var permissionsManager: PermissionsManager? = null
	val viewModel: FastingViewModel by activityViewModels()
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = LayoutInflater.from(requireContext()).inflate(2131558727, null, false)
		// setupViews replaces this container's content, so its absence is reported here with the
		// resource's name rather than failing later inside the fragment transaction.
		if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContent_fastingNumberOfMealsFragment) == null) {
			val resourceName = view.resources.getResourceName(R.id.fragmentContent_fastingNumberOfMealsFragment)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
		// The cast assumes the inflated root is a FrameLayout and throws ClassCastException
		// otherwise.
		val layout = view as FrameLayout
		binding = InchWheelListener(layout, 12)
		return layout
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		this.setupViews()
		this.setupObservers()
	}

	override fun setupListeners() {}

	override fun setupViews() {
		val args = Bundle()
		args.putBoolean("ARGS_IS_BOTTOMSHEET", false)
		args.putBoolean("ARGS_IS_FROM_FASTING", true)
		val r = NumberOfMealsFragment()
		r.arguments = args
		println("setupViewsssss")
		val manager = this.childFragmentManager
		val f = manager.beginTransaction()
		// Replace rather than add, so a repeated call still leaves a single child in the
		// container.
		f.replace(R.id.fragmentContent_fastingNumberOfMealsFragment, r)
		// This commits even after the fragment's state has been saved, at the cost of the change
		// not being kept in that saved state.
		f.commitAllowingStateLoss()
	}

	override fun setupObservers() {
		lifecycleScope.launch {
		}
	}
}
