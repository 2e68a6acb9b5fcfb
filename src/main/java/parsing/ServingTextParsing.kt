package parsing

/**
 * The serving name of a serving picker label: the label without the size in brackets ("Slice" of
 * "Slice (30 g)"), trimmed (strings.cleanServingName as an extension).
 */
fun String.cleanServingName(): String = strings.cleanServingName(this)

/** Whether the text is a fraction still being typed ("1/"): it ends with a slash. */
fun endsWithSlash(text: String): Boolean = text.trim().endsWith("/")

/** The same check as an extension. */
@JvmName("endsWithSlashText")
fun String.endsWithSlash(): Boolean = endsWithSlash(this)
