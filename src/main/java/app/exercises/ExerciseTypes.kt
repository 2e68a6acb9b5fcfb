package app.exercises

import app.data.preferences.AppPreferences
import app.sync.CompositeHelper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise

/**
 * What ValidateExerciseUseCase answers for an exercise about to be added: the record of its day
 * (null when the day has none) and whether the exercise may be added to it.
 */
typealias ValidatedInfo = Pair<DailyRecord?, Boolean>

/** An activity-level exercise of a day (the sedentary level among them), as the view model lists them. */
typealias Sedentary = DefaultExercise

/** The app's preferences of a value holder, under the name the exercise view model reads them by. */
val CompositeHelper.preferences: AppPreferences
    get() = appPreferences
