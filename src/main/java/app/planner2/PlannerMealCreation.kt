package app.planner2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// The foods sheet's save (FoodsFragment.saveMealFoods): the meal's food choices are written on the
// user before these are called. No meal generator is in the tree, so "creating" the meal stores the
// user with the new choices, from which the plan's meals are built.

/** Stores [user] with the meal's new food choices; emits true once stored (the sheet then closes). */
fun PlannerViewModel.createMeal(user: User): LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
    saveUserUseCase(user)
    emit(true)
}

/** Stores [user] with the custom foods chosen for the day's meal times. */
fun PlannerViewModel.createMealSpecificDateUserTimeChanges(user: User) = updateUser(user)
