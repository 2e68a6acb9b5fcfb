package app.locale

/**
 * How a number of servings is entered and stored (selectedNumberOfServingType): as a decimal
 * number ("number") or as a fraction ("fraction").
 */
enum class ServingInputType(private val value: String) {
    NUMBER("number"),
    FRACTION("fraction");

    /** The stored form: "number" or "fraction". */
    fun key(): String = value

    companion object {
        /** The type stored as [key]; a number for anything else. */
        @JvmStatic
        fun fromKey(key: String?): ServingInputType = values().firstOrNull { it.value == key } ?: NUMBER
    }
}
