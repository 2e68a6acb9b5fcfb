package app.locale

/** Which way a size is moved to the nearest allowed step: down to the step below, up to the one above. */
enum class RoundingMode2 {
    DOWN,
    UP
}
