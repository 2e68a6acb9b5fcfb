package extensions

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** A short tap vibration when [enabled] (the user's vibration setting), as ViewUtils.vibrate. */
fun Fragment.applyVibration(enabled: Boolean) = ViewUtils.vibrate(this, enabled)
