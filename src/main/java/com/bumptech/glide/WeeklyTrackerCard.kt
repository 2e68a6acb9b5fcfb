package com.bumptech.glide

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope

// The weekly weight tracker card (RechangeContent over ComposeParams in CalorieBreakdownKt.kt): its
// parameters and the pieces it is built from. No other file tells what the pieces draw, so each
// shows what it is given in the plainest form (words in strings_util.xml). This ComposeParams is
// the card's own; the screens' ComposeParams (core.bases) is imported by name where it is meant.

/**
 * The week's weight figures the card reads: whether the plan is being recalculated
 * ([statusRechange]), Monday's weight ([weightCurrentMonday], 0.0 when none was registered), the
 * user's current weight ([weightreal]) and whether the user follows a plan ([isPlan]).
 */
data class WeeklyProgressState(
    val statusRechange: Boolean = false,
    val weightCurrentMonday: Double = 0.0,
    val weightreal: Double = 0.0,
    val isPlan: Boolean = false,
)

/**
 * What the card shows: the tracker (true) or its tooltip ([visibility]), the recalculation details
 * ([visibleStateDetails]) and the draggable lower part ([isShowDraggableComposable]).
 */
data class WeeklyTrackerUIState(
    val visibility: Boolean = false,
    val visibleStateDetails: Boolean = false,
    val isShowDraggableComposable: Boolean = false,
)

/**
 * The card's parameters: the week's figures ([state]), the scope its work runs in, the UI state
 * shown ([stateUI]) and where a changed UI state is handed back ([updateUIState]).
 */
class ComposeParams(
    val state: WeeklyProgressState,
    val viewModelScope: CoroutineScope,
    val updateUIState: (WeeklyTrackerUIState) -> Unit,
    val stateUI: WeeklyTrackerUIState,
)

/** Options of the card's basic content, built step by step. */
class BasicContentParams private constructor(
    /** Whether the content offers to register the weight. */
    val trackingWeight: Boolean,
) {
    class Builder {
        private var trackingWeight = false

        fun trackingWeight(trackingWeight: Boolean): Builder = apply { this.trackingWeight = trackingWeight }

        fun build(): BasicContentParams = BasicContentParams(trackingWeight)
    }
}

/**
 * A box ([boxModifier]) holding [content1], with [content2] drawn over it while
 * [onShouldVisibility] answers true. While [isVisibilityDraggable], a vertical drag shows
 * [content2] (upwards) or hides it (downwards) through [onVisibilityChange].
 */
@Composable
fun DraggableBox(
    content1: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    isVisibilityDraggable: Boolean,
    onShouldVisibility: () -> Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    boxModifier: Modifier = Modifier,
) {
    val dragState = rememberDraggableState { }
    Box(
        modifier = boxModifier.draggable(
            state = dragState,
            orientation = Orientation.Vertical,
            enabled = isVisibilityDraggable,
            onDragStopped = { velocity -> onVisibilityChange(velocity < 0f) }
        )
    ) {
        content1()
        if (onShouldVisibility()) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                content2()
            }
        }
    }
}

/** The recalculation details: the week's figures the new plan starts from. */
@Composable
fun RecalculateContent(composeParams: ComposeParams, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BasicText(
            text = stringResource(R.string.weekly_tracker_recalculate),
            style = labelTextStyle.copy(color = colorResource(2131099898))
        )
        BasicText(
            text = stringResource(R.string.weekly_tracker_weight, composeParams.state.weightreal.toString()),
            style = bodyTextStyle.copy(color = colorResource(2131099898))
        )
    }
}

/** The card's basic content: the invitation to register the weight when [BasicContentParams.trackingWeight]. */
@Composable
fun BasicComposable(basicContentParams: BasicContentParams, modifier: Modifier = Modifier) {
    Box(modifier = modifier.padding(16.dp)) {
        if (basicContentParams.trackingWeight) {
            BasicText(
                text = stringResource(R.string.weekly_tracker_register_weight),
                style = labelTextStyle.copy(color = colorResource(2131099898))
            )
        }
    }
}

/** The tracker's tooltip: [title] over [trackerMessage]. */
@Composable
fun LegacyTrackerTooltip(title: String, trackerMessage: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BasicText(text = title, style = labelTextStyle.copy(color = colorResource(2131099898)))
        BasicText(text = trackerMessage, style = bodyTextStyle.copy(color = colorResource(2131099898)))
    }
}

/**
 * The lower, draggable part of a plan's card: the weight the week's progress is measured from
 * (Monday's, else the current one). Nothing here changes the UI state ([updateUIState] is kept for
 * the card's callers) or starts work in [viewModelScope].
 */
@Composable
fun WeeklyTrackerRechangeProgress(
    state: WeeklyProgressState,
    @Suppress("UNUSED_PARAMETER") viewModelScope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") updateUIState: (WeeklyTrackerUIState) -> Unit,
) {
    val weight = if (state.weightCurrentMonday == 0.0) state.weightreal else state.weightCurrentMonday
    BasicText(
        text = stringResource(R.string.weekly_tracker_weight, weight.toString()),
        style = bodyTextStyle.copy(color = colorResource(2131099898)),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}
