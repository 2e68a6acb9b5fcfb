package text

/** [value] followed by [unit] ("120" and " g" give "120 g"). */
fun withUnit(value: String, unit: String): String = value + unit
