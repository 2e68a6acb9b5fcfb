package app.units

/** Weight conversions under the name the goal settings call them by. */
object WeightConverter {

    /** Kilograms to pounds; [rounded] gives the nearest whole pound (as [kgToLbs]). */
    @JvmStatic
    fun toImperial(kg: Double, rounded: Boolean): Double = kgToLbs(kg, rounded)
}
