package app.toolbar

import androidx.compose.runtime.Composable
import components.AppToolbar
import toolbar.ActionIcon
import toolbar.NavigationIcon

/** The paywall's top bar: the app's toolbar with [icon] to go back, no action button, and [title]. */
@Composable
fun PaywallToolbar(icon: NavigationIcon, onBackClick: () -> Unit, title: String) =
    AppToolbar(icon, ActionIcon.EMPTY, onBackClick, null, title)
