package zalretec

import androidx.compose.ui.geometry.Offset

/**
 * Data class for measurement anchor points
 */
data class MeasurementAnchor(

    val id: String,

    val name: String,

    val anchorPoint: Offset
)
