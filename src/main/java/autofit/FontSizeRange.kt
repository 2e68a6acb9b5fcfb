package autofit

import units.UnitFactory

/**
 * The font sizes an auto-fitting text may take, from [minSize] up to [maxSize] (both TextUnits in their
 * packed form, as the compiled callers pass them); the text starts at [maxSize] and shrinks by [step].
 */
class FontSizeRange(val minSize: Long, val maxSize: Long, val step: Long = DEFAULT_STEP) {
    init {
        require(Float.fromBits(minSize.toInt()) < Float.fromBits(maxSize.toInt())) {
            "min should be less than max"
        }
        require(Float.fromBits(step.toInt()) > 0f) { "step should be greater than 0" }
    }

    companion object {
        /** 1 sp */
        val DEFAULT_STEP: Long = UnitFactory.sp(1)
    }
}
