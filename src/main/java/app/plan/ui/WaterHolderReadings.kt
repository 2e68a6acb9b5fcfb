package app.plan.ui

import android.view.View
import databinding.WaterContainerBinding

/** The water row's container button, as the click step reads it on the panel binding (its imbRemote). */
val WaterContainerBinding.button: View get() = imbRemote
