package app.dialog

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

/**
 * Whether a weight is the check-in's own weigh-in (same id): the predicate PredicateAdapter applies
 * (app.dialog kind 0, app.coach kinds 4 and 9) over a list of weights.
 */
class CheckInFragment(val checkInWeightId: String) : (Any?) -> Boolean {
    override fun invoke(weight: Any?): Boolean = (weight as? Weight)?.uid == checkInWeightId
}
