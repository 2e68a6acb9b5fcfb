package app.health

/** Whether the app may read the user's health data (Health Connect), which the sleep and steps widgets need. */
data class HealthPermissionState(val granted: Boolean = false) {
    fun isGranted() = granted
}
