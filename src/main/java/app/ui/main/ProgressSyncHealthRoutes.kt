package app.ui.main

// The destinations of the health-data sync screens; DefaultProviderSupplier gives each its serializer.

object ProgressSyncHealthConnected

object ProgressSyncHealthDataMain

object ProgressSyncSetStepGoal
