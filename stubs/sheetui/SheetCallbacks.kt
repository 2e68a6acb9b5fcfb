// Material 3's sheet value check as the sheet state's creation step holds it (package sheetui): the
// confirmValueChange callback, asked before the sheet moves to a value.
package sheetui

import androidx.compose.material3.SheetValue

typealias SheetCallbacks = (SheetValue) -> Boolean
