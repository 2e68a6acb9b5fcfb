package app.exercises

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** What shows behind a recurrent exercise's row while it is swiped: nothing, as in the exercise settings' list. */
val RecurrentExerciseSwipeBackground: @Composable RowScope.() -> Unit = {}
