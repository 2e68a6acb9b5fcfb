package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils

// What the text-to-food results screen (TallariaResultsFragment) calls that no file defines.

/**
 * The AI tracking state kept in the preferences ("TRACKING_STATE"): the number the results screen
 * hands to [syncTrackingState] when it saves; 0 until something stores one.
 */
val AppPreferences.trackingState: Int
    get() = prefs.getInt("TRACKING_STATE", 0)

/**
 * Keeps [state] as the stored AI tracking state ("TRACKING_STATE") when the results are saved. No
 * file tells what else it is synced with.
 */
@Suppress("UnusedReceiverParameter")
fun ViewUtils.syncTrackingState(fragment: Fragment, state: Int) {
    AppPreferences(fragment.requireContext()).prefs.edit().putInt("TRACKING_STATE", state).apply()
}

/**
 * Shows or hides the plan's content behind the results (the activity's PlannerViewModel
 * showPlanContent, which the plan page's compose content follows); the screen hides it in plan mode.
 */
@Suppress("UnusedReceiverParameter")
fun ViewUtils.setPlanVisibility(fragment: Fragment, visible: Boolean) {
    ViewModelProvider(fragment.requireActivity())[PlannerViewModel::class.java].showPlanContent.value = visible
}
