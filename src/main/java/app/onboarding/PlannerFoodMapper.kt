/*
 * Turns the planner foods fetched from the api into recycler items for one language. It keeps only
 * the foods that pass PlannerFoodFilter(7). The resulting list is wrapped in Response.Success, and
 * any exception, which is printed, becomes Response.Error.
 */
package app.onboarding

import adapter.PlannerFoodFilter
import collections.CollectionUtils
import app.sync.ApiHolder
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem

class PlannerFoodMapper(
    private val api: ApiHolder, userRepository: UserRepository
) {
    suspend fun loadPlannerFoods(language: String): Response<List<PlannerFoodRecyclerItem>> {
        return try {
            val firebaseFoods = api.plannerApi.fetchAll()
            val breakfasts = CollectionUtils.filter(PlannerFoodFilter(7), firebaseFoods)
            val items = breakfasts.map { breakfast ->
                val name = breakfast.name.find { it.language == language }
                // Every item starts unselected with a null type, and its order is copied from the
                // food's orderSelected.
                PlannerFoodRecyclerItem(
                    id = breakfast.firestoreDocId,
                    name = name?.name ?: "",
                    subName = name?.tropicalizedName ?: "",
                    type = null,
                    image = breakfast.iconURL,
                    macroType = breakfast.macroType,
                    plannerCategory = breakfast.plannerCategory,
                    selected = false,
                    order = breakfast.orderSelected
                )
            }
            Response.Success(items)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(e)
        }
    }
}
