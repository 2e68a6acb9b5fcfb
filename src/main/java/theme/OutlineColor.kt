package theme

import androidx.compose.ui.graphics.Color

/** The outline of the calorie settings' value boxes: the border colour of the plan settings' set ([FitiaColor.inactive]). */
val outlineColor: Color = lightFitiaColor.inactive
