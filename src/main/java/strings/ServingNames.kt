package strings

/**
 * The serving name of a serving picker label: the label without the size in brackets ("Slice" of
 * "Slice (30 g)"), trimmed.
 */
fun cleanServingName(label: String): String = label.substringBefore(" (").trim()
