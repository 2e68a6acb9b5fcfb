package app.dispatch

import android.view.View

/** A view to be taken out of its parent later, when [DispatchRunnable] kind 0 runs. */
class DetachableHolder(@JvmField val view: View)
