package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job FoodWorkLambda starts for one stored food: the food row [food] read back as a Food.
 * [completion] is the compiled lambda's own frame, unused here.
 */
class FoodItemLambda(private val food: FoodModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Food {
    override suspend fun invoke(scope: CoroutineScope): Food = food.toFood()
}
