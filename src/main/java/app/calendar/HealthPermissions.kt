package app.calendar

import healthconnect.HealthConnectManager
import kotlinx.coroutines.runBlocking

/** Whether Health Connect has granted the app every permission it reads, as ResponseHandler asks it. */
internal fun HealthConnectManager.hasPermissions(): Boolean = runBlocking { hasAllPermissions() }
