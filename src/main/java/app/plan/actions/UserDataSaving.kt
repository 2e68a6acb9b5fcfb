package app.plan.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.navigation.NavController
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

/*
 * The plan settings sheets' steps (UserDataActions, RecomendationsSwitchListener) under the names
 * they call: written from those callers, each handing on to the member that does the
 * work.
 */

/**
 * Saves the user's data as of [date] ([ConfigurationPlanViewModel.updateUserData]); emits true once
 * saved (a failed save emits nothing, as updateUserData).
 */
fun ConfigurationPlanViewModel.saveUserData(user: User, date: Date): LiveData<Boolean> =
    updateUserData(user, date).map { true }

/** Leaves the sheet for the screen below it (reading: the sheet's back and close buttons). */
internal fun NavController.refresh(): Boolean = navigateUp()

/**
 * Saves [user] after a recommendation switch changed the diet's suggestion type
 * ([ConfigurationPlanViewModel.updatePlanType] with the diet's type and planner flag).
 */
fun ConfigurationPlanViewModel.saveLiveData(user: User): LiveData<Any> =
    updatePlanType(user, user.diet.plannerSuggestionType, user.diet.isPlannerOn)
