package barcode

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Looks a scanned barcode up in the food collection. With [searchByCountry] the foods of the
 * device's country come first and, when there are any, only they are kept.
 */
class SearchBarcodeUseCase(private val mealsServices: MealsServices) {

    /** One answer per call: the foods found (an empty list when the product is unknown or the lookup failed). */
    fun searchProductByBarcode(barcode: String, searchByCountry: Boolean): Flow<SearchProductByBarcodeResponse> = flow {
        emit(lookUp(barcode, searchByCountry))
    }

    /** The lookup itself; a failed lookup answers like an unknown product. */
    suspend fun lookUp(barcode: String, searchByCountry: Boolean): SearchProductByBarcodeResponse {
        val code = barcode.trim()
        if (code.isEmpty()) return SearchProductByBarcodeResponse(code, emptyList())
        val foods = when (val response = mealsServices.fetchFoodsByBarcode(code)) {
            is Response.Success -> response.data
            is Response.Error -> emptyList()
        }
        return SearchProductByBarcodeResponse(code, filterByCountry(foods, searchByCountry))
    }

    private fun filterByCountry(foods: List<Food>, searchByCountry: Boolean): List<Food> {
        if (!searchByCountry) return foods
        val country = Locale.getDefault().country
        val local = foods.filter { it.country.equals(country, ignoreCase = true) }
        return local.ifEmpty { foods }
    }
}
