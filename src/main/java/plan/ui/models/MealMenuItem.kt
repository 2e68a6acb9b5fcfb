package plan.ui.models

import android.view.View

/** A text-only option at the end of a popup menu (for example "Import day"). */
class MealMenuItem(
    val title: String,
    val onClick: (View) -> Unit
) : MenuEntry()
