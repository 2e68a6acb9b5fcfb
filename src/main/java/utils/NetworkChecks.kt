package utils

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** Whether the fragment's device is online (the check app.actions2.ActionLambda makes before a save). */
fun isNetworkAvailable(fragment: Fragment): Boolean = ViewUtils.isNetworkAvailable(fragment)
