package components

import androidx.compose.runtime.Composable
import toolbar.ActionIcon
import toolbar.NavigationIcon
import topbar.AppTopBar

/**
 * The app's top bar ([AppTopBar]) with its buttons, their actions and a title, in the bar's default
 * title size, padding, font and colour.
 */
@Composable
fun AppToolbar(
    navigationIcon: NavigationIcon,
    actionIcon: ActionIcon,
    onNavigationClick: () -> Unit,
    onActionClick: (() -> Unit)? = null,
    title: String,
) {
    AppTopBar(navigationIcon, actionIcon, onNavigationClick, onActionClick, title, 0f, 0f, 0, 0L)
}
