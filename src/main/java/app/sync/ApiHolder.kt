package app.sync

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices

/**
 * The planner foods of the onboarding's food questions (the "PlannerFoodsV3" collection, read
 * through [mealsServices]): [request] reads them from the server and keeps them, [plannerApi]
 * (this holder) hands the kept ones out with fetchAll(). [context] is the application context.
 */
class ApiHolder(
    private val mealsServices: MealsServices,
    val context: Context
) {

    @Volatile
    private var plannerFoods: List<LocalizedPlannerFood> = emptyList()

    /** This holder, under the name the planner-food mapper reads the kept foods through. */
    val plannerApi: ApiHolder
        get() = this

    /**
     * Reads the planner foods again when [refresh] is set or none are kept yet, keeps the visible
     * ones named in [language] (every food when none has a name in it) and, with a non-blank
     * [query], only those whose name in [language] contains it. Answers the kept foods.
     */
    suspend fun request(language: String, query: String, refresh: Boolean): Response<List<LocalizedPlannerFood>> {
        if (refresh || plannerFoods.isEmpty()) {
            when (val response = mealsServices.fetchLocalizedPlannerFood()) {
                is Response.Success -> {
                    val all = response.data.mapNotNull { document ->
                        try {
                            document.toObject(LocalizedPlannerFood::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }.filter { it.isVisible }
                    val named = all.filter { food -> food.name.any { it.language.equals(language, ignoreCase = true) } }
                    plannerFoods = named.ifEmpty { all }
                }
                is Response.Error -> return response
            }
        }
        val text = query.trim()
        return Response.Success(
            if (text.isEmpty()) plannerFoods
            else plannerFoods.filter { it.nameFor(language).contains(text, ignoreCase = true) }
        )
    }

    /** The planner foods kept by the last [request]. */
    fun fetchAll(): List<LocalizedPlannerFood> = plannerFoods

    /** Uploads a scanned label's picture as [fileName] and answers its link (the label upload LabelImageUploader runs). */
    suspend fun uploadLabelImage(imageBytes: ByteArray, fileName: String): Response<String> =
        mealsServices.uploadScannedFoodNutritionalLabel(imageBytes, fileName)
}
