package app.meal.suggestions

import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The suggestions' holder the day step (DailyRecordSuspendAction, run by SaveRecordBlock) reloads
 * the suggestions through: the meal suggestions view model (RechangeViewModel).
 */
interface DailyRecordRepository {
    companion object {
        /** [RechangeViewModel.reloadSuggestions] of [repository] for [record], its other arguments at their defaults. */
        @JvmStatic
        @JvmName("reloadSuggestions\$default")
        fun reloadSuggestionsDefault(repository: DailyRecordRepository, record: DailyRecord, user: User, preferences: AppPreferences, items: Any?, mask: Int) =
            (repository as RechangeViewModel).reloadSuggestions(record, user, preferences)
    }
}
