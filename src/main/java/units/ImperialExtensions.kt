package units

import app.units.kgToLbs

/** A length in cm as inches (the body measures in the imperial unit). */
fun Double.toImperialLength(): Double = UnitConverter.toImperialLength(this)

/** A weight in kg as pounds; [rounded] gives the nearest whole pound (app.units.kgToLbs). */
fun Double.toImperialWeight(rounded: Boolean): Double = kgToLbs(this, rounded)
