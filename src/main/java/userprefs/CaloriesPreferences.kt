@file:JvmName("CaloriesPreferences")

package userprefs

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The calorie and macro preferences of [user] (who must have preferences). */
fun caloriesAndMacrosPreferences(user: User): CaloriesAndMacrosPreferences = user.preferences!!.caloriesAndMacrosPreference
