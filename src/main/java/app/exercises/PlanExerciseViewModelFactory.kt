package app.exercises

import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.onboarding.PlanRepository
import app.repository.ExerciseDataSource
import app.repository.ExerciseRepository
import app.sync.CompositeHelper
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.usecases.DailyRecordAccessor
import app.usecases.DurationUseCase
import app.usecases.ExerciseUseCase
import app.usecases.SaveExerciseUseCase
import app.usecases.SyncExerciseUseCase
import app.usecases.SyncSedentaryUseCase
import app.usecases.ValidateDumbUseCase
import app.usecases.ValidateExerciseUseCase
import dailyrecords.ValueHolder

/**
 * Builds the plan's exercise view model from the application component: the exercises and the
 * sedentary level of the days through the daily records, the user through the component's user
 * repository, the flags in the app's preferences file. Each argument sits in the position of the
 * constructor's parameter.
 */
object PlanExerciseViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): PlanExerciseViewModel {
        val records = component.createDailyRecordRepository2()
        val users = component.createRecipeRepository()
        val preferences = component.sharedPreferences.get() as AppPreferences
        val accessor = DailyRecordAccessor(records, component.createAuthSession())
        return PlanExerciseViewModel(
            ExerciseRepository(records),
            ExerciseDataSource(records),
            accessor,
            users,
            ValidateExerciseUseCase(records),
            PlanRepository(users),
            ValueHolder(CompositeHelper(preferences)),
            SaveExerciseUseCase(records),
            SyncSedentaryUseCase(records),
            ExerciseUseCase(records),
            DurationUseCase(accessor, records, preferences),
            DailyRecordByDateUseCase(component.createCalendarRepository()),
            ValidateDumbUseCase(preferences),
            SyncExerciseUseCase(records)
        )
    }
}
