/*
 * Builds three switches in code, each preset from the signed-in user's stored fast notification
 * preferences or, when there are none, from the dummy preferences, and stacks them in a vertical
 * layout. After the view exists, each switch gets a listener that sends the current state of all
 * three switches to the activity-scoped FastingViewModel as one FastNotificationPreferences. When
 * the user has notification preferences, a coroutine tied to the view's lifecycle also runs
 * liveActivityCheckCoroutine.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.actions2.liveActivityCheckCoroutine
import kotlinx.coroutines.launch
import app.analytics.flags.UserSession
import app.fasting.FasticNotificationFragmentBase
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferences
import fasting.FastingViewModel

/**
 * The fasting reminders step of the fasting set-up (plan_fastic_navigation, after the number of
 * meals): a switch each for the reminder at the start and at the end of the fasting window and for
 * the live notification while fasting. Each change stores the three switches
 * (FastingViewModel.saveFastNotificationPreferences).
 */
class FasticNotificationFragment : FasticNotificationFragmentBase() {
    /**
     * Read in onViewCreated whenever the user has notification preferences, so it must be assigned
     * before the view is created in that case.
     */
    @JvmField
    var permissionsManager: PermissionsManager? = null
    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance other
     * fragments of that activity get.
     */
    val viewModel: FastingViewModel by activityViewModels()

    /**
     * Set in onCreateView and read by setupListeners, so setupListeners has to run after
     * onCreateView.
     */
    var startSwitch: SwitchCompat? = null
    var endSwitch: SwitchCompat? = null
    var liveSwitch: SwitchCompat? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing user or a null anywhere in the preference chain gives the dummy preferences,
        // so the switches always have a starting state.
        val current = UserSession.currentUser?.preferences?.notificationPreferences?.fastNotificationPreferences
            ?: FastNotificationPreferences.dummyFastNotificationPreferences
        // No listener is attached here, so presetting isChecked does not trigger a save.
        fun switch(text: Int, on: Boolean) = SwitchCompat(requireContext()).apply {
            setText(text)
            isChecked = on
        }
        startSwitch = switch(R.string.fastic_notification_start, current.isFastStartTimeNotificationEnabled)
        endSwitch = switch(R.string.fastic_notification_end, current.isFastEndTimeNotificationEnabled)
        liveSwitch = switch(R.string.fastic_notification_live, current.isLiveActivityNotificationEnabled)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(startSwitch)
            addView(endSwitch)
            addView(liveSwitch)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on only after the switches hold their stored values, so the initial state
        // never causes a save.
        setupListeners()
        // With the live notification turned on, a running fast gets it shown.
        UserSession.currentUser?.takeIf { it.preferences?.notificationPreferences != null }?.let { user ->
            viewLifecycleOwner.lifecycleScope.launch { liveActivityCheckCoroutine(user, permissionsManager!!, viewModel) }
        }
    }

    override fun setupViews() {}

    override fun setupObservers() {}

    override fun setupListeners() {
        // Each listener ignores which switch changed and rebuilds the whole preferences from all
        // three switches, in start, end, live order. The returned LiveData gets an empty observer
        // bound to the view's lifecycle, so its result is dropped and observation ends with the
        // view.
        listOf(startSwitch, endSwitch, liveSwitch).forEach { switch ->
            switch?.setOnCheckedChangeListener { _, _ ->
                viewModel.saveFastNotificationPreferences(
                    FastNotificationPreferences(startSwitch!!.isChecked, endSwitch!!.isChecked, liveSwitch!!.isChecked)
                ).observe(viewLifecycleOwner) {}
            }
        }
    }
}
