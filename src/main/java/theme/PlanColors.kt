package theme

import androidx.compose.ui.graphics.Color

/** The colours of the plan's premium screen: the app's colour set (light or dark). */
typealias PlanColors = AppColors

/** The fill of the screens' main button: the app's accent (#2E7D32). */
val buttonColor: Color = Color(0xFF2E7D32)
