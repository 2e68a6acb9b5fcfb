package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils

/** True while fragment is added and owner is at least started: safe to save and navigate. */
fun isAvailable(fragment: Fragment, owner: LifecycleOwner): Boolean = ViewUtils.canNavigate(fragment, owner)
