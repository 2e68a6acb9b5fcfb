package app.health

/** The progress screen's event logger, under the name the calories adjustment gives it (ProgressTrackerViewModel.healthManager). */
typealias HealthManager = app.sync.DraletoEventLogger
