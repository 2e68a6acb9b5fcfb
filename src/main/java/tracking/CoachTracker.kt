package tracking

import app.sync.DraletoEventLogger

/**
 * The coach's analytics, handed to CoachViewModel; the view model logs through its own
 * DraletoEventLogger, so no code calls a member of this yet.
 */
class CoachTracker(private val analytics: DraletoEventLogger)
