package theme

import androidx.compose.ui.graphics.Color

/**
 * The label colour of the app's filled (primary) buttons, as plan.ui.compose's ButtonContentLambda
 * writes its button's text: the colour on the primary accent, [FitiaColors.onPrimary] (reading: the
 * other filled buttons' labels use it).
 */
val buttonTextColor: Color = FitiaColors.onPrimary
