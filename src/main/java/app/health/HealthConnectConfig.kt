package app.health

/**
 * The Health Connect set-up a progress screen keeps while it can reach Health Connect
 * (app.calendar.ResponseHandler's ref): the app's Health Connect manager.
 */
typealias HealthConnectConfig = healthconnect.HealthConnectManager
