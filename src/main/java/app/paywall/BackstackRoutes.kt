package app.paywall

import androidx.navigation3.runtime.NavKey

/*
 * Screens that BackstackActionHandler opens on a compose flow's back stack: the coach's home,
 * the team's home, the profile setup and the plan setup.
 */

data object CoachHome : NavKey

data object TeamHome : NavKey

data object ProfileSetup : NavKey

data object PlanSetup : NavKey
