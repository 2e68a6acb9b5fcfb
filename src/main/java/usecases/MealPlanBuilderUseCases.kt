package usecases

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Use cases the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built with.
 * The view model keeps CalendarDataSource and MealUseCase without calling a member of theirs, so
 * those hold nothing but their constructor.
 */

/** The calendar's data. */
class CalendarDataSource

/** The builder's meal actions. */
class MealUseCase

/** The signed-in user as the builder shows it ([state]: the stored user, read once per collector). */
class UserStateUseCase(private val userRepository: UserRepository) {
    val state: Flow<User?> = flow { emit(userRepository.getCurrentUser()) }
}
