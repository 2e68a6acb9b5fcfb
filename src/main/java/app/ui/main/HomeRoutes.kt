package app.ui.main

import androidx.navigation3.runtime.NavKey

// The home destinations BackstackActionHandler opens: the navigation home and the settings home.

data object NavigationHome : NavKey

data object SettingsHome : NavKey
