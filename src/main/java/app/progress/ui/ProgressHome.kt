package app.progress.ui

import androidx.navigation3.runtime.NavKey

// The progress home destination BackstackActionHandler opens.

data object ProgressHome : NavKey
