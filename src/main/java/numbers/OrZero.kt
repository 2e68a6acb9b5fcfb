package numbers

/** The number, or 0 when it is null or not a number. */
fun Int?.orZero(): Int = this ?: 0

/** The number, or 0 when it is null or not a number. */
fun Double?.orZero(): Double = if (this == null || this.isNaN()) 0.0 else this

/** The number, or 0 when it is null or not a number. */
fun Float?.orZero(): Float = if (this == null || this.isNaN()) 0f else this

/** The number, or 0 when it is null. */
fun Long?.orZero(): Long = this ?: 0L
