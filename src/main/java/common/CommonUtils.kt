package common

import javax.inject.Inject

/**
 * The helper HealthConnectActivity is injected with. The activity only keeps it; no code calls a
 * member of it yet, so it holds nothing but its injectable constructor.
 */
class CommonUtils @Inject constructor()
