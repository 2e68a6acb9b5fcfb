/*
 * Gives the user's mass unit for weight when kind is 0 and the body-measure length unit otherwise,
 * reading the user from the MemberListAdapter's listener. It throws if that listener is not a User
 * or its preferences is null.
 */
package app.checkin

import app.members.ui.MemberListAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UnitOfMeasureSupplier(
    private val owner: MemberListAdapter,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (owner.listener as User).preferences!!.metricPreferences.massUnitOfMeasurementForUserWeight(owner.context)
        else -> (owner.listener as User).preferences!!.metricPreferences.lengthUnitOfMeasurementForBodyMeasures(owner.context)
    }
}
