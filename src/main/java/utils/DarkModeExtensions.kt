package utils

import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils

/** Whether the fragment's configuration is in night (dark) mode; the screens pick their dark art by it. */
fun Fragment.isDarkMode(): Boolean = ViewUtils.isDarkMode(this)
