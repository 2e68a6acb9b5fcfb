/*
 * Reads the user's preferences and all saved weights, maps them to Weight objects and converts
 * their mass values when the unit setting is imperial.
 */
package app.progress

import units.UnitConverter
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

class LoadWeightListJob(
    private val viewModel: ChartInputState
) {
    suspend operator fun invoke(): Response<List<Weight>> {
        val app = viewModel
        val scope = app.repositoryHolder
        val userRepo = scope.userRepository

        // Preferences must exist: a null read throws NullPointerException rather than yielding
        // Response.Error.
        val preferences = userRepo.preferences.read()!!
        val weightList = userRepo.weights.getAll()
            .map { x: WeightModel -> x.toWeight() }

        if (preferences.metricPreferences.massVolumeUnit == "imperial") {
            for (element in weightList) {
                val it = element
                // Values are changed in place on the mapped objects; a null value stays null.
                it.value = it.value?.let { a -> UnitConverter.convertMass(a, false) }
            }
        }

        return Response.Success(weightList)
    }
}
