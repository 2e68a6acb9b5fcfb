/*
 * Saves the user's preferences, converted to a model, through the local data source.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

suspend fun RechangeViewModel.savePreferences(mUserViewModel:User,) {
            userRepository.localDataSource.savePreferences(mUserViewModel.preferences!!.toModel())
    }
