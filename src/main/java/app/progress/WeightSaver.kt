/*
 * Saves a weight and its goal weight through weightRepository in the given scope; goalWeight is
 * 0.0 when omitted.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CheckInViewModel.saveWeight(
    scope: CoroutineScope, weight: Weight, goalWeight: Double = 0.0
) = scope.launch {
    weightRepository.save(weight, goalWeight)
}
