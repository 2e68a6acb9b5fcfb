package app.ui.actions2

import androidx.fragment.app.Fragment

/** Whether the fragment shows in the dark theme (the night mode of its configuration). */
fun Fragment.isDarkTheme(): Boolean = ViewUtils.isDarkTheme(this)
