/*
 * Runs one of several fixed updates on two MutableState holders, picked by an integer case id
 * fixed at construction. StateActionLambda is a Function0<Unit>, so an instance can be passed
 * wherever a no-argument callback is expected, and each invoke reads or writes primaryState and
 * secondaryState according to caseId. The branches set a pair of booleans, flip a Boolean unless a
 * loading flag is set, raise a flag on a Health Connect no-data failure, request a permission, or
 * set both states to true once.
 */
package app.meal.actions

import app.analytics.flags.PermissionCallback
import app.calendar.WeightUIState as WeightUiState
import zalretec.ZalreTecUiState
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * Both holders are typed Any?, so branches cast their values. A value of another type, or null
 * where a non-null cast is used, makes invoke throw.
 */
private class StateActionLambda(private val caseId: Int, private val primaryState: androidx.compose.runtime.MutableState<Any?>, private val secondaryState: androidx.compose.runtime.MutableState<Any?>) :
    Function0<Unit> {
    override fun invoke(): Unit {
        // Ids 0, 3 and 10 all set false then true, ids 4, 5, 6 and 9 set true then false, and 12
        // and else are the same one-time update.
        when (caseId) {
            0 -> {
                primaryState.value = false
                secondaryState.value = true
            }

            1 -> {
                // The toggle is skipped while loading, so a call during loading leaves
                // secondaryState unchanged. Case 8 does the same with RecipeUiState.
                val isLoading = (primaryState.value as FoodUiState).isLoading
                if (!isLoading) {
                    secondaryState.value = !((secondaryState.value) as Boolean)
                }
            }

            2 -> {
                // A null UiState or null error yields null, which fails the check. This branch
                // only ever sets secondaryState to true, never back to false.
                val error = (primaryState.value as ZalreTecUiState?)?.error
                if (error is Failure.HealthConnectNoData) {
                    secondaryState.value = true
                }
            }

            3 -> {
                primaryState.value = false
                secondaryState.value = true
            }

            4 -> {
                primaryState.value = true
                secondaryState.value = false
            }

            5 -> {
                primaryState.value = true
                secondaryState.value = false
            }

            6 -> {
                primaryState.value = true
                secondaryState.value = false
            }

            7 -> {
                val error = (primaryState.value as WeightUiState?)?.error
                // This branch uses equality rather than the type check of case 2.
                if (error == Failure.HealthConnectNoData) {
                    secondaryState.value = true
                }
            }

            8 -> {
                val isLoading = (primaryState.value as RecipeUiState).isLoading
                if (!isLoading) {
                    secondaryState.value = !((secondaryState.value) as Boolean)
                }
            }

            9 -> {
                primaryState.value = true
                secondaryState.value = false
            }

            10 -> {
                primaryState.value = false
                secondaryState.value = true
            }

            11 -> {
                // requestPermission is reached only when primaryState is false and secondaryState
                // holds a non-null callback.
                val isGranted = (primaryState.value) as Boolean
                if (!isGranted) {
                    val permissionCallback = (secondaryState.value) as PermissionCallback?
                    permissionCallback?.requestPermission()
                }
            }

            12 -> {
                // Once secondaryState is true this branch does nothing, so both states are set to
                // true at most once unless something else sets secondaryState back to false.
                val firstCompositionPassed = (secondaryState.value) as Boolean
                if (!firstCompositionPassed) {
                    val passed = true
                    secondaryState.value = passed
                    primaryState.value = passed
                }
            }

            else -> {
                val firstCompositionPassed = (secondaryState.value) as Boolean
                if (!firstCompositionPassed) {
                    val passed = true
                    secondaryState.value = passed
                    primaryState.value = passed
                }
            }
        }
    }
}
