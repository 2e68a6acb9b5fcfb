package theme

import androidx.compose.ui.graphics.Color

/** [SwitchThumbColor] under the name the calorie settings read it by (a file of its own, as the
 * two getters would clash in one file class). */
val switchThumbColor: Color get() = SwitchThumbColor
