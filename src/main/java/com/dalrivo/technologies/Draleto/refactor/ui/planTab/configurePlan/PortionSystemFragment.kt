/*
 * Shows two switches, one for equivalent servings and one for standard portions, both set from the
 * diet's isUsingEquivalentServingSizes flag, and saves the choice through the parent fragment's
 * ConfigurationPlanViewModel. onCreateView checks every required view and builds the binding.
 * onViewCreated fills in the label and the switch states, then after 500 ms attaches the switch
 * listeners and, for premium users, an observer on searchFoodEvent. Flipping either switch writes
 * the matching flag value and calls onBackPressed. The observer re-syncs both switches from the
 * diet without triggering that save.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.planner2.isPremium
import app.binding.PortionSystemBinding as CategoriesBinding
import app.plan.actions.ConfigurationPlanViewModel
import Nf.DateLabel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dalrivo.technologies.Draleto.R
import app.bindingutils.ViewFinder as AppUtilsKt
import ic.HeaderBinding
import plansync.PlanSyncViewModel

/**
 * Lets the user choose between equivalent servings and standard portions.
 */
class PortionSystemFragment : DateLabel() {
    private var binding: CategoriesBinding? = null

    /**
     * Owned by the parent fragment, so the parent and this fragment share one instance.
     * requireParentFragment throws if this fragment has no parent.
     */
    private val lastConfigurationPlanViewModel: ConfigurationPlanViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to the host activity rather than to this fragment.
     */
    private val planSyncViewModel: PlanSyncViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching, because the fragment manager adds the
        // returned root itself.
        val view = inflater.inflate(2131558841, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131362153
        // missingId is moved ahead of each lookup, so when a lookup returns null and leaves the
        // run block, it names that view. Results that are not assigned are only checked for
        // existence.
        run {
            AppUtilsKt.findChildViewById(view, 2131362153) as AppCompatTextView? ?: return@run
            missingId = 2131362166
            AppUtilsKt.findChildViewById(view, 2131362166) as AppCompatTextView? ?: return@run
            missingId = 2131362168
            AppUtilsKt.findChildViewById(view, 2131362168) as AppCompatTextView? ?: return@run
            missingId = 2131362169
            AppUtilsKt.findChildViewById(view, 2131362169) as AppCompatTextView? ?: return@run
            missingId = 2131362170
            val servingText = AppUtilsKt.findChildViewById(view, 2131362170) as AppCompatTextView? ?: return@run
            missingId = 2131362700
            AppUtilsKt.findChildViewById(view, 2131362700) as ConstraintLayout? ?: return@run
            missingId = 2131363889
            AppUtilsKt.findChildViewById(view, 2131363889) as ImageView? ?: return@run
            missingId = 2131363890
            AppUtilsKt.findChildViewById(view, 2131363890) as ImageView? ?: return@run
            missingId = 2131363892
            AppUtilsKt.findChildViewById(view, 2131363892) as ImageView? ?: return@run
            missingId = 2131364049
            val headerView = AppUtilsKt.findChildViewById(view, 2131364049) ?: return@run
            val header = HeaderBinding.bind(headerView)
            missingId = 2131365584
            val firstSwitch = AppUtilsKt.findChildViewById(view, 2131365584) as SwitchCompat? ?: return@run
            missingId = 2131365587
            val secondSwitch = AppUtilsKt.findChildViewById(view, 2131365587) as SwitchCompat? ?: return@run
            missingId = 2131366910
            val trailingView = AppUtilsKt.findChildViewById(view, 2131366910) ?: return@run

            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = CategoriesBinding(root, servingText, header, firstSwitch, secondSwitch, trailingView)
            // This returns from onCreateView itself, so the throw below runs only after a failed
            // lookup.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switch states are set here before any listener is attached, so they trigger no save and
        // no onBackPressed.
        setupViews()
        // Listeners and observers are attached after a short delay
        val owner = viewLifecycleOwner
        // The owner is captured before posting because reading viewLifecycleOwner after the view
        // is gone throws. The state check skips wiring if the view was destroyed during the delay,
        // when binding is null and binding!! would throw.
        Handler(Looper.getMainLooper()).postDelayed({
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) { setupListeners(); setupObservers() }
        }, 500)
    }

    /**
     * The first listener maps its checked state directly onto the flag, and the second inverts it.
     */
    override fun setupListeners() {
        equivalentServingListener = ServingSwitchListener(true)
        standardServingListener = ServingSwitchListener(false)

        (binding!!.equivalentSwitch as SwitchCompat).setOnCheckedChangeListener(equivalentServingListener)
        (binding!!.standardSwitch as SwitchCompat).setOnCheckedChangeListener (standardServingListener)

        ((binding!!.included as HeaderBinding).btnBack as LinearLayout).setOnClickListener { v -> onBackPressed() }
    }

    /**
     * Non-premium users get no observer, so their switches are not re-synced after a food search
     * event.
     */
    override fun setupObservers() {
        if (mUserViewModel!!.isPremium()) {
            mMenuSharedViewModels.searchFoodEvent.observe(viewLifecycleOwner) {
                // Setting both switches silently keeps exactly one of them on, without saving or
                // leaving the screen.
                val usingEquivalent = mUserViewModel!!.getDiet().isUsingEquivalentServingSizes()
                (binding!!.equivalentSwitch as SwitchCompat).setCheckedSilently(usingEquivalent, equivalentServingListener)
                (binding!!.standardSwitch as SwitchCompat).setCheckedSilently(!usingEquivalent, standardServingListener)
            }
        }
    }

    /**
     * The label depends on isImperialMassVolume. The two switches start in opposite states, so
     * exactly one is on.
     */
    override fun setupViews() {
        (binding!!.servingLabel as AppCompatTextView).text = if (isImperialMassVolume()) getString(R.string.change_portions_servings_subtitle_imperial) else getString(
            R.string.change_portions_servings_subtitle_metric
        )
        (binding!!.equivalentSwitch as SwitchCompat).isChecked    = mUserViewModel!!.getDiet().isUsingEquivalentServingSizes()
        (binding!!.standardSwitch as SwitchCompat).isChecked = !mUserViewModel!!.getDiet().isUsingEquivalentServingSizes()
    }

    /**
     * Created in setupListeners, so both stay null until the delayed wiring runs.
     * setCheckedSilently reattaches whatever value they hold.
     */
    private var equivalentServingListener: ServingSwitchListener? = null
    private var standardServingListener: ServingSwitchListener? = null

    /**
     * Saves the chosen portion system and closes the screen.
     */
    private inner class ServingSwitchListener(
        private val usedVariable: Boolean,
    ) : CompoundButton.OnCheckedChangeListener {

        /**
         * Example: turning on the standard switch (usedVariable false) gives usingEquivalent =
         * false, and turning on the equivalent switch gives true. The flag is set on the object
         * getDiet returns, that object is passed to updateDiet, and then onBackPressed is called.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, statusSwitch: Boolean) {
                val usingEquivalent = if (usedVariable) statusSwitch else !statusSwitch
                lastConfigurationPlanViewModel.updateDiet(
                    mUserViewModel!!.getDiet().apply { this.isUsingEquivalentServingSizes = usingEquivalent }
                )
                onBackPressed()
        }
    }

    companion object {
        /** Sets the switch state without notifying its listener. */
        private fun SwitchCompat.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
            // Detaching first keeps onCheckedChanged, which saves and calls onBackPressed, from
            // running for this programmatic change.
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener(listener)
        }
    }
}
