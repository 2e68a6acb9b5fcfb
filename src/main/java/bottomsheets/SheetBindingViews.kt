package bottomsheets

import android.view.View
import widget.CategoriesBinding

/** The header image of a sheet laid out on [CategoriesBinding] (the geass sheet): its header icon. */
val CategoriesBinding.image: View get() = ivHeaderIcon

/** The action button of a sheet laid out on [CategoriesBinding] (the geass sheet): its main button. */
val CategoriesBinding.actionButton: View get() = btnNo
