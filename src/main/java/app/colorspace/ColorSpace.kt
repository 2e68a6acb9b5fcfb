/*
 * Validates the name and id when an instance is built. Component ranges, RGB packing, luminance
 * and conversion are left to subclasses. Equality compares id and name, then compares models
 * through ColorSpaceModel.areEqual, while hashCode combines name, model and id.
 */
package app.colorspace

/**
 * Base class of color spaces, identified by a name, a color model and an id.
 */
abstract class ColorSpace @Throws(IllegalArgumentException::class) constructor(
    val name: String,
    val model: Long,
    val id: Int
) {

    init {
        // Only an empty name is rejected here, since the non-null String type already keeps out
        // null.
        if (name.isEmpty()) {
            throw IllegalArgumentException(
                "The name of a color space cannot be null and must contain at least 1 character"
            )
        }
        // The accepted range is -1 to 63 inclusive. For example, 64 or -2 throws, while -1 passes.
        if (id < -1 || id > 0x3F) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toRgbLong(r: Float, g: Float, b: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (name != that.name) return false
        return ColorSpaceModel.areEqual(model, that.model)
    }

    abstract fun convertTo(r: Float, g: Float, b: Float, alpha: Float, destination: ColorSpace): Long

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints the same form, e.g. "name (id=5, model=…)" with the model
     * name from ColorSpaceModel.nameOf.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorSpaceModel.nameOf(model)})"
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun isWideGamut(): Boolean = false
}
