package app.progress.ui

// The destinations of the phases screens; DefaultProviderSupplier gives each its serializer.

object PhaseNavigationAllDataSummary

object PhaseNavigationSummary

object PhasesNavigationExpanded
