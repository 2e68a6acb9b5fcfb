package app.text

/**
 * Kotlin's String.replace(oldValue, newValue, ignoreCase) under the readable name the decompiled
 * exercise rows call it by (an exercise category such as "run-outdoor" becomes the drawable name
 * "run_outdoor"). useAccent is replace's ignoreCase flag, under the name the callers pass it by.
 */
object StringUtils2 {
    fun replaceSeparator(text: String, separator: String, useAccent: Boolean, replacement: String): String =
        text.replace(separator, replacement, useAccent)
}
