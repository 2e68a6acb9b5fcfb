package checkins

import app.members.ui.MemberListAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The unit labels of the completed check-in list, read once from the user the adapter holds (its
 * callback in completed mode): kind 0 the weight unit, any other kind the body-measure length unit.
 * Null preferences throw.
 */
class CheckInLazyProvider(
    private val owner: MemberListAdapter,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val preferences = (owner.callback as User).preferences!!.metricPreferences
        return when (kind) {
            0 -> preferences.massUnitOfMeasurementForUserWeight(owner.context)
            else -> preferences.lengthUnitOfMeasurementForBodyMeasures(owner.context)
        }
    }
}
