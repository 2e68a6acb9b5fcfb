package app.progressdata

/**
 * Where a value (an average, a day's intake) falls against its target range: below it, inside it
 * or above it.
 */
enum class RangeStatus {
    TOO_LOW,
    IN_RANGE,
    TOO_HIGH
}
