// Readable names the decompiled code (LambdaDispatcher's calorie range slider) gives to Kotlin's float
// ranges (kotlin.ranges.ClosedFloatingPointRange<Float>, as Compose's RangeSlider holds its value):
// FloatBounds(start, end) builds one, end is its endInclusive, and the slider's value reads as
// lower()/upper().
package ranges

/** kotlin.ranges.ClosedFloatingPointRange<Float> */
typealias FloatBounds = ClosedFloatingPointRange<Float>

/** The range slider's value: kotlin.ranges.ClosedFloatingPointRange<Float> */
typealias FloatRangeValue = ClosedFloatingPointRange<Float>

/** start..end */
fun FloatBounds(start: Float, end: Float): FloatBounds = start..end

/** ClosedFloatingPointRange.endInclusive */
val FloatBounds.end: Float get() = endInclusive

/** ClosedFloatingPointRange.start */
fun FloatRangeValue.lower(): Float = start

/** ClosedFloatingPointRange.endInclusive */
fun FloatRangeValue.upper(): Float = endInclusive
