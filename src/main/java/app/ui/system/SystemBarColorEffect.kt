package app.ui.system

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.DialogWindowProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Colors the navigation bar of the window the content is drawn in (a sheet's dialog, else the
 * activity's) with the color resource [colorRes], so the bar matches the content above it.
 */
@Composable
fun SystemBarColorEffect(colorRes: Int) {
    val color = colorResource(colorRes).toArgb()
    val view = LocalView.current
    SideEffect {
        // The sheet's dialog window when the content is in a dialog fragment, else the activity's.
        val sheet = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() as? DialogFragment
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (view.parent as? DialogWindowProvider)?.window ?: sheet?.dialog?.window ?: (context as? Activity)?.window
        @Suppress("DEPRECATION")
        window?.navigationBarColor = color
    }
}
