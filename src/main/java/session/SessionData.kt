package session

/**
 * The session part of the crash-reporting settings: how many custom exception events a session
 * keeps, and whether sessions are tracked.
 */
data class SessionData(
    val maxCustomExceptionEvents: Int,
    val trackSessions: Boolean,
)
