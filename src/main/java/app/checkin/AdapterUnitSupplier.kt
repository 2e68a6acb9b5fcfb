/*
 * Returns the user's mass unit for weight when kind is 0 and the length unit for body measures
 * otherwise, throwing if preferences is null.
 */
package app.checkin

class AdapterUnitSupplier(
    private val adapter: CheckInAdapter,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> adapter.user.preferences!!.metricPreferences.massUnitOfMeasurementForUserWeight(adapter.context)
        else -> adapter.user.preferences!!.metricPreferences.lengthUnitOfMeasurementForBodyMeasures(adapter.context)
    }
}
