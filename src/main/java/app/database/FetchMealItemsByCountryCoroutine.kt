/*
 * Loads the meal items for one country from the remote repository and emits them into a LiveData
 * builder scope. On failure nothing is emitted, the error is logged and recorded, and the network
 * error flag may be raised.
 */
package app.database

import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class FetchMealItemsByCountryCoroutine(
    val viewModel: DatabaseViewModel,
    val country: String,
    val refresh: Boolean,
    val countrySource: FoodSynonymReplacer
) {
    suspend operator fun invoke(scope: LiveDataScope<List<ActualizedFood.CountryFood>>) {
            // The country is posted before the fetch, so observers see the new country even when
            // the fetch fails.
            viewModel.countryLiveData.postValue(country)
            val fetchedFoodsByCountry = viewModel.countryMealRepository.remote.fetchMealItemsByCountry(country,countrySource)
            when (fetchedFoodsByCountry) {
                is Response.Success -> {
                    scope.emit(fetchedFoodsByCountry.data)
                }

                is Response.Error -> {
                    val error = fetchedFoodsByCountry.failure
                    Log.d("Error", "fail fetchMealItemsByCountry", error)
                    // Every failure is recorded whatever its type; only the flag below is
                    // conditional.
                    viewModel.registerFailureInCrashlytics(
                        error,
                        "Databaseviewmodel",
                        "fail fetchAlgoliaProductsMealItems"
                    )
                    // Only internal server failures are reported to the network error flow
                    if (error is com.google.firebase.functions.FirebaseFunctionsException && error.code == com.google.firebase.functions.FirebaseFunctionsException.Code.INTERNAL) {
                        viewModel.networkErrorFlow.emit(true)
                    }
                }
            }
        }
}
