package app.util.text

/** A label without the trailing colon and spaces (callers add their own ": "). */
fun String.parseFraction(): String = trimEnd(':', ' ')
