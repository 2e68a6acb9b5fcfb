package recipes.adapter

/** java.lang.String.concat, which Kotlin's String doesn't show: this text followed by [other]. */
internal fun String.concat(other: String): String = this + other
