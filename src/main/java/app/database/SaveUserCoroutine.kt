/*
 * Saves the user together with its token through the view model's userStorage when save runs.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class SaveUserCoroutine(val viewModel: DatabaseViewModel, val user: User, val token: String) {
    suspend fun save(): Any = viewModel.userStorage.saveUser(user, token)
}
