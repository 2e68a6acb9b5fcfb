package plancards

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/** What a plan card's measured height is kept in (ComposeCallback kind 18 grows it, never shrinks it). */
class PlanCardMeasurements(val heightState: MutableState<Dp> = mutableStateOf(Dp(0f)))

/** A plan card's layout: its [measurements]. */
class PlanCardLayout(val measurements: PlanCardMeasurements = PlanCardMeasurements())
