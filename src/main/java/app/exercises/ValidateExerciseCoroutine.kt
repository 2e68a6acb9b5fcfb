package app.exercises

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Validates [exerciseName] with the view model's dumb-activity use case and emits the result.
 *
 * [nutritionalName] holds the language code: for "EN" and "ES" the default validation is tried
 * first, then the language-specific one; any other code, or no match, emits ("", false).
 * Failures are logged and emitted as [Response.Error].
 */
suspend fun LiveDataScope<Response<Pair<String, Boolean>>>.validateExerciseCoroutine(
    exerciseViewModel: PlanExerciseViewModel,
    exerciseName: String,
    nutritionalName: String
) {
    val result = try {
        val validateUseCase = exerciseViewModel.validateDumbUseCase

        // The label makes each return@validation leave only this run block with its value, so emit
        // below still runs exactly once.
        run validation@{
            when (nutritionalName) {
                "EN" -> {
                    val (obtainedName, validated) = validateUseCase.validateDefault(exerciseName)
                    // A successful default validation wins, and the secondary check is not called.
                    if (validated) return@validation Response.Success(obtainedName to validated)
                    val (obtainedSecondName, validatedSecond) = validateUseCase.validateSecondary(
                        exerciseName
                    )
                    if (validatedSecond) return@validation Response.Success(
                        obtainedSecondName to validatedSecond
                    )
                }

                "ES" -> {
                    val (obtainedName, validated) = validateUseCase.validateDefault(exerciseName)
                    if (validated) return@validation Response.Success(obtainedName to validated)
                    val (obtainedSecondName, validatedSecond) = validateUseCase.validateSpanish(
                        exerciseName
                    )
                    if (validatedSecond) return@validation Response.Success(
                        obtainedSecondName to validatedSecond
                    )
                }

                else -> {}
            }
            // Reached for other language codes or when neither check matches.
            Response.Success("" to false)
        }
    } catch (exception: Exception) {
        // Exceptions from either check become Response.Error instead of escaping the LiveData
        // block.
        Log.e("ValidateDumbActivityUseCase", "fail", exception)
        Response.Error(exception)
    }
    emit(result)
}
