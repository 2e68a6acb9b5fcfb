package app.ui.actions2

import androidx.compose.ui.unit.TextUnit
import autofit.FontSizeRange
import units.UnitFactory

/** The label sizes of a button as the auto-fitting range it starts from ([max]) and shrinks to ([min]). */
fun ButtonTextSize(min: TextUnit, max: TextUnit): FontSizeRange =
    FontSizeRange(UnitFactory.packTextUnit(UnitFactory.SP_TYPE, min.value), UnitFactory.packTextUnit(UnitFactory.SP_TYPE, max.value))
