/*
 * A single callback class whose integer kind picks one of many small actions on one shared
 * MutableState. Most kinds write a Boolean into it: kinds 1, 10, 11, 13, 20, 21 and 25 write true,
 * and the rest write false. Kinds 8, 22, 23, 24 and 27 instead cast the stored value to a specific
 * type and use it, so the caller must store a value of that type for them. invoke returns the
 * value of the chosen branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zalretec

import android.util.Log
import app.dispatch2.DailyRecordList
import app.recipe.detail.MinImageHeight
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.cornerRadius
import highlightSuggestion.HighlightSuggestionCallback
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import submitSuggestion.SubmitSuggestionCallback

class StateResetAction(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Writing kinds return Unit. Kind 22 returns a size, 23 and 24 return new callback wrappers,
     * 27 returns an item provider, and 8 returns whatever navigateToPaywall returns.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                state.setValue(false)
            }

            1 -> {
                state.setValue(true)
            }

            2 -> {
                state.setValue(false)
            }

            3 -> {
                state.setValue(false)
            }

            4 -> {
                state.setValue(false)
            }

            5 -> {
                state.setValue(false)
            }

            6 -> {
                state.setValue(false)
            }

            7 -> {
                state.setValue(false)
            }

            // Expects a RecipeUiState, so null or any other value throws a cast exception.
            8 -> {
                val minImageHeight = MinImageHeight
                (state.getValue() as RecipeUiState).navigateToPaywall()
            }

            9 -> {
                state.setValue(false)
            }

            10 -> {
                state.setValue(true)
            }

            11 -> {
                state.setValue(true)
            }

            12 -> {
                state.setValue(false)
            }

            13 -> {
                state.setValue(true)
            }

            14 -> {
                state.setValue(false)
            }

            15 -> {
                state.setValue(false)
            }

            16 -> {
                state.setValue(false)
            }

            // Kinds 17 and 18 log the dismissal under their own tags before writing false.
            17 -> {
                Log.d("ProgressTrackerFlowNav", "onDismiss")
                state.setValue(false)
            }

            18 -> {
                Log.d("ProgressTrackerWidgetSearchCategoriesScreen", "onDismiss")
                state.setValue(false)
            }

            19 -> {
                val radius = cornerRadius
                state.setValue(false)
            }

            20 -> {
                val radius = cornerRadius
                state.setValue(true)
            }

            21 -> {
                state.setValue(true)
            }

            // Returns the list size, or 0 when the state is null. A non-null value of another type
            // throws.
            22 -> {
                (state.getValue() as DailyRecordList?)?.size() ?: 0
            }

            // Wraps the stored one-argument function in a new callback object and leaves the state
            // unchanged. Kind 24 does the same with a highlight callback.
            23 -> {
                SubmitSuggestionCallback(state.getValue() as Function1<Any?, Unit>)
            }

            24 -> {
                HighlightSuggestionCallback(state.getValue() as Function1<Any?, Unit>)
            }

            25 -> {
                state.setValue(true)
            }

            26 -> {
                state.setValue(false)
            }

            // Calls the stored no-argument function and casts its result. A result of another type
            // throws.
            27 -> {
                (state.getValue() as Function0<*>).invoke() as LazyLayoutItemProvider
            }

            28 -> {
                state.setValue(false)
            }

            else -> {
                // Any kind not listed, including negative numbers, writes false.
                state.setValue(false)
            }
        }
}
