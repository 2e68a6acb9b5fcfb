package app.progress.ui

import androidx.navigation3.runtime.NavKey

// The destinations of the phases screens (PhasesNavigation); DefaultProviderSupplier gives each its serializer.

/** A destination of the phases screens. */
sealed interface PhasesNavigation : NavKey

object PhaseNavigationAllDataSummary : PhasesNavigation

object PhaseNavigationSummary : PhasesNavigation

object PhasesNavigationExpanded : PhasesNavigation
