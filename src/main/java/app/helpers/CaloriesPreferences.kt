package app.helpers

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The user's calories and macros preferences ([AppHelpers.extractCaloriesPreferences]) as the calories screen reads them. */
fun User.extractCaloriesPreferences() = AppHelpers.extractCaloriesPreferences(this)
