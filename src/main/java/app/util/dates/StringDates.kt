package app.util.dates

import java.time.LocalDate

/**
 * A day as the import service writes it (ISO "yyyy-MM-dd"; a longer timestamp keeps only its
 * first ten characters).
 */
fun String.toLocalDate(): LocalDate = LocalDate.parse(trim().take(10))
