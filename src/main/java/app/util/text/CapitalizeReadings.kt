package app.util.text

/** [text] with its first letter in upper case (String.capitalizeFirst), in the argument form the check-in calls. */
fun capitalizeFirst(text: String): String = text.capitalizeFirst()
