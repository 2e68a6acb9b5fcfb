package events

/**
 * One activity transition event as it is passed on in a Bundle (UiHelpers.toBundleList writes
 * "event_type" and "event_timestamp"): its type and when it happened, in milliseconds.
 */
data class ActivityEvent(val eventType: Int, val timestamp: Long)
