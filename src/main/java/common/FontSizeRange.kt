package common

import androidx.compose.ui.unit.TextUnit
import units.UnitFactory

/** The font sizes an auto-fitting text may take (autofit.FontSizeRange). */
typealias FontSizeRange = autofit.FontSizeRange

/** A range from [min] to [max] sp, shrinking by [step] sp, as the Kotlin screens write it with TextUnits. */
fun FontSizeRange(min: TextUnit, max: TextUnit, step: TextUnit = TextUnit(1f, androidx.compose.ui.unit.TextUnitType.Sp)): FontSizeRange =
    autofit.FontSizeRange(
        UnitFactory.spFraction(min.value.toDouble()),
        UnitFactory.spFraction(max.value.toDouble()),
        UnitFactory.spFraction(step.value.toDouble()),
    )
