// Names the minifier left for Compose UI platform types (package H1): D0_2 is
// androidx.compose.ui.platform.WindowInfo, whose renamed b() is isWindowFocused.
package H1

import androidx.compose.ui.platform.WindowInfo

/** androidx.compose.ui.platform.WindowInfo */
typealias D0_2 = WindowInfo

/** WindowInfo.isWindowFocused */
fun WindowInfo.b(): Boolean = isWindowFocused
