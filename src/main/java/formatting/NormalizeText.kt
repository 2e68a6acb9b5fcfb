package formatting

/**
 * A number as typed, made parseable: spaces and a trailing "%" dropped and a decimal comma made a
 * dot, so "33,5 %" reads as "33.5".
 */
fun String.normalizeText(): String =
    trim().removeSuffix("%").trim().replace(" ", "").replace(',', '.')
