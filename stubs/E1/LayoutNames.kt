// Names the minifier left for Compose UI layout types (package E1): y_2 is
// androidx.compose.ui.layout.LayoutCoordinates.
package E1

import androidx.compose.ui.layout.LayoutCoordinates

/** androidx.compose.ui.layout.LayoutCoordinates */
typealias y_2 = LayoutCoordinates

/** androidx.compose.ui.layout.MeasurePolicy */
typealias T_2 = androidx.compose.ui.layout.MeasurePolicy
