/*
 * Saves the shopping lists, then marks the current user's shopping list as needing an update and
 * saves that user.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShoppingList
import app.sync.MealRepository
import app.sync.UserRepository

class MarkShoppingListForUpdateUseCase(
    private val shoppingListRepository: MealRepository,
    private val userRepository: UserRepository
) {

    suspend fun markShoppingListNeedsUpdate(list: ArrayList<ShoppingList>): Response<Boolean> {
        return try {
            shoppingListRepository.saveShoppingLists(list)
            val user = userRepository.getCurrentUser()
            user?.shoppingList?.needsUpdate = true
            // If there is no current user, the !! throws here after the lists have already been
            // saved, and the catch returns Response.Error.
            userRepository.saveUser(user!!)
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
