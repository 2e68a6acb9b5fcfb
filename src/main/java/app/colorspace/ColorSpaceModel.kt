package app.colorspace

/**
 * The packed color model a [ColorSpace] carries (Compose's ColorModel in its packed form: the
 * component count in the high 32 bits, the model's id in the low ones).
 */
object ColorSpaceModel {
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L
    const val LAB: Long = (3L shl 32) or 2L
    const val CMYK: Long = (4L shl 32) or 3L

    /** Two packed models are the same model when their packed values are equal. */
    fun areEqual(first: Long, second: Long): Boolean = first == second

    /** The model's name as ColorModel prints it. */
    fun nameOf(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
