package app.chart

import androidx.compose.ui.text.TextLayoutResult as Painter

/**
 * Holds a precomputed date label layout for both selected and unselected states.
 */
internal data class PrecomputedLabel(
    val epochDay: Long,
    val selectedLayout: Painter,
    val unselectedLayout: Painter
)
