/*
 * Dispatches on kind to one of five combiners of two untyped arguments, each cast to the types
 * that kind expects. Kind 0 pairs a widget state with a list, 2 builds an import UI state, 1
 * merges shared preferences into a preference snapshot, 3 reacts to a chat error, and every other
 * kind passes a daily record through.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import androidx.datastore.migrations.SharedPreferencesView
import migration.keys
import migration.sharedPrefs
import preferences.PreferenceKey
import preferences.PreferencesSnapshot
import preferences.put
import androidx.datastore.preferences.core.stringSetPreferencesKey
import teamchat.TeamChatViewModel
import kotlin.coroutines.Continuation

class MixedSuspendLambda(
    val kind: Int,
    var first: Any?,
    var second: Any?
) {

    fun invoke(p1: Any?, p2: Any?, c: Continuation<*>?): Any? {
        return when (kind) {
            0 -> Pair(p1 as ProgressTrackerWidgetByCategoryUiState, p2 as List<*>)

            1 -> {
                val settingsSource = p1 as SharedPreferencesView
                val snapshot = p2 as PreferencesSnapshot
                // Keys already in the snapshot are collected by name, so the filter below never
                // overwrites them.
                val blockedKeys = snapshot.asMap().keys.map { it.name }

                // a null key set means every shared preference is taken over
                val extraEntries = settingsSource.sharedPrefs
                    .all
                    .filterKeys { settingsSource.keys?.contains(it) ?: true }
                    .mapValues { entry ->
                        if (entry.value is Set<*>) (entry.value as Set<*>).toSet() else entry.value
                    }
                    .filterKeys { it !in blockedKeys }

                val merged = PreferencesSnapshot(snapshot.asMap().toMutableMap(), false)

                // For example, shared preferences {a=1, b=true} against a snapshot that already
                // holds a add only b; a value of any type not listed below is skipped.
                extraEntries.forEach { (key, value) ->
                    when (value) {
                        is Boolean, is Float, is Int, is Long, is String -> {
                            merged.put(PreferenceKey(key), value)
                        }
                        is Set<*> -> {
                            // Shared preferences store sets only as string sets, which is what
                            // this cast relies on.
                            @Suppress("UNCHECKED_CAST")
                            val strings = value as Set<String>
                            merged.put(stringSetPreferencesKey(key), strings)
                        }
                    }
                }

                PreferencesSnapshot(merged.asMap().toMutableMap(), true)
            }

            2 -> ImportDataUiState(p1 as ImportUiData, p2 as ImportCSVData)

            3 -> {
                // The chat view model comes from second. The post to the main looper is needed
                // because LiveData's value setter must run on the main thread, and the reset to
                // null stops observers that attach later from getting the old true.
                if ((p2 as Throwable).message == "kicked") {
                    val viewModel = second as TeamChatViewModel
                    Handler(Looper.getMainLooper()).post {
                        viewModel.kickedLiveData.value = true
                        viewModel.kickedLiveData.value = null
                    }
                }
                Unit
            }

            else -> {
                // Both values must be present: a missing record or a missing flag yields null, and
                // the flag's own value is not checked.
                val record = p1 as DailyRecord?
                val flag = p2 as Boolean?
                if (record != null && flag != null) record else null
            }
        }
    }
}
