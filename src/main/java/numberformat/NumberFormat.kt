@file:JvmName("NumberFormats")

package numberformat

import units.UnitConverter
import java.text.NumberFormat
import java.util.Locale

// Number helpers of the calorie fields, handing on to UnitConverter.

/** [value] with its thousands grouped by commas ("1,850"), as the calorie fields show it. */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

/** [kcal] kilocalories in kilojoules. */
fun toKilojoules(kcal: Number): Double = UnitConverter.kcalToKj(kcal.toDouble())

/** [kj] kilojoules in kilocalories. */
fun toKilocalories(kj: Double): Double = kj / UnitConverter.KJ_PER_KCAL

/** [value] rounded to [decimals] places. */
fun roundToDecimals(value: Double, decimals: Int): Double = UnitConverter.roundTo(value, decimals)

/** [value] with its thousands grouped by commas. */
fun formatNumber(value: Long): String = NumberFormat.getIntegerInstance(Locale.US).format(value)
