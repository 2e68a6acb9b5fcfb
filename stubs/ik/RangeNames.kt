// Names the minifier left for Kotlin's float ranges (package ik), as the meal suggestions' calorie
// slider (com.bumptech.glide.d_2.a) reads them: e_2 is ClosedFloatingPointRange<Float>, f_2
// ClosedRange<Float>, e() its start and g() its end; d_2 builds a range (rangeTo).
package ik

/** kotlin.ranges.ClosedFloatingPointRange<Float> */
typealias e_2 = ClosedFloatingPointRange<Float>

/** kotlin.ranges.ClosedRange<Float> */
typealias f_2 = ClosedRange<Float>

/** The range type the slider's bounds are kept in. */
typealias d_2 = ClosedFloatingPointRange<Float>

/** start..endInclusive */
fun d_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive

/** ClosedRange.start */
fun ClosedRange<Float>.e(): Float = start

/** ClosedRange.endInclusive */
fun ClosedRange<Float>.g(): Float = endInclusive
