// Material 3's modal sheet state as its remembered creation step builds it (package sheet), under
// the readable names a copy of that step gives (a reading of the step's four captured values, the
// sheet state's arguments): SheetOptions is skipPartiallyExpanded, and
// SheetController(options, density, initialValue, confirmValueChange) is the SheetState that
// rememberSheetState builds: its positional and velocity thresholds are BottomSheetDefaults' (internal
// in Material 3, read here through the composition's density), skipHiddenState false.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density

/** Whether the sheet skips its partially expanded state. */
typealias SheetOptions = Boolean

@OptIn(ExperimentalMaterial3Api::class)
fun SheetController(
    skipPartiallyExpanded: SheetOptions,
    density: Density,
    initialValue: SheetValue,
    confirmValueChange: (SheetValue) -> Boolean,
): SheetState = SheetState(
    skipPartiallyExpanded,
    { with(density) { BottomSheetDefaults.PositionalThreshold.toPx() } },
    { with(density) { BottomSheetDefaults.VelocityThreshold.toPx() } },
    initialValue,
    confirmValueChange,
    false,
)
