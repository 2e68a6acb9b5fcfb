/*
 * Loads one day's body measures into the view model's form state: marks it loading, syncs health
 * data, then asks the repository for the range from the date's start of day to its end of day. On
 * success the latest measure and its formatted fat percentage fill the form; with no measure, or
 * on error, only the loading flag and the failure change. A null state stays null, since each
 * update copies through ?.
 */
package app.progress

import androidx.compose.ui.text.TextRange
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import utils.MathUtils
import java.util.Date

class LatestZalreTecSuspendLambda(
    val viewModel: ProgressTrackerViewModel,
    val date: Date
) {

    suspend fun invoke(scope: CoroutineScope) {

        viewModel.zalreTecFormState.update { current ->
            current?.copy(isLoading = true, failure = null)
        }
        viewModel.healthDataSync.sync()

        val response = viewModel.zalreTecRepository.load(
            startOfDay(date),
            endOfDay(date)
        )

        when (response) {
            is Response.Success -> {
                // Measures without a registration date count as the epoch, so any dated measure
                // beats them; an empty list gives null.
                val measure = response.data
                    .measures
                    .maxByOrNull { it.registrationDateUTC ?: Date(0) }


                if (measure == null) {
                    viewModel.zalreTecFormState.update { current ->
                        current?.copy(isLoading = false, failure = Failure.HealthConnectNoData)
                    }
                    return
                }

                val zalreTec = measure.toZalreTecImmutable()
                // A missing percentage gives "-- %", which puts the caret at 2, just after the
                // dashes.
                val fatValue = when {
                    zalreTec.fatPercentage == null -> "-- %"
                    else -> MathUtils.roundToString(
                        zalreTec.fatPercentage.toDouble(),
                        2
                    ) + " %"
                }

                viewModel.zalreTecFormState.update { current ->
                    // cursor goes right before the " %" suffix
                    val caret = maxOf(fatValue.length - 2, 0)
                    current?.copy(
                        measure = zalreTec,
                        isLoading = false,
                        failure = null,
                        fatText = fatValue,
                        fatSelection = TextRange(caret, caret)
                    )
                }
            }

            is Response.Error -> {
                // A failure that is already an Exception is kept as is; anything else is wrapped
                // in a new Exception.
                viewModel.zalreTecFormState.update { current ->
                    current?.copy(isLoading = false, failure = response.failure as? Exception ?: Exception(response.failure))
                }
            }
        }
    }
}
