package continuation

import app.sync.DraletoEventLogger

/**
 * A holder of the analytics logger the messaging service is injected with (its databaseContent). The service
 * reads nothing from it yet.
 */
class PayWallLauncher(val analytics: DraletoEventLogger)
