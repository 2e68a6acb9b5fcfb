package usecases

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The meal proportions of a user's plan, through [userRepository] (the stored user in Room). */
class MealProportionsUseCase(private val userRepository: UserRepository) {

    /**
     * Makes [user]'s meal proportions whole: with none stored, the selected meal types share the
     * day evenly (Diet.fetchMealProportionsValidated); the user is stored with them.
     */
    suspend fun calculate(user: User) {
        val diet = user.diet
        diet.mealProportions = ArrayList(diet.fetchMealProportionsValidated(diet.selectedMealTypes))
        userRepository.saveUser(user)
    }
}
