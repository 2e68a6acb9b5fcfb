package app.ui.compose

import app.navigation.UiHelpers
import units.UnitFactory

/*
 * Helpers under the names this package's compose content calls them by; each hands on to the helper
 * that does it.
 */

/** [value] sp as a packed TextUnit (the compiled form the text calls take). */
fun UiHelpers.Companion.packTextUnit(value: Int): Long = UnitFactory.sp(value)
