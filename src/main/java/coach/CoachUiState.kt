package coach

import app.sync.DraletoEventLogger

/**
 * The analytics holder the messaging service is injected with (its logrocketApp); the service's
 * notification-shown event goes out through it (sendNotificationEvent).
 */
class CoachUiState(val analytics: DraletoEventLogger)
