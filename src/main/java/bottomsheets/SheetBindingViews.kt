package bottomsheets

import android.view.View

/** The header image of a new-feature sheet (the coach and geass sheets): its header icon. */
val FeatureSheetBinding.image: View get() = ivHeaderIcon

/** The action button of a new-feature sheet (the coach and geass sheets): its main button. */
val FeatureSheetBinding.actionButton: View get() = btnNo
