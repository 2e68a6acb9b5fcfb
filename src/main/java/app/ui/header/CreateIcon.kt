package app.ui.header

import androidx.compose.runtime.Composable
import components.AppToolbar
import toolbar.ActionIcon
import toolbar.NavigationIcon

/** The screen's top bar without a title ([AppToolbar]): its [navigationIcon] runs [backIconOnClick]. */
@Composable
fun CreateIcon(navigationIcon: NavigationIcon, actionIcon: ActionIcon, backIconOnClick: () -> Unit) =
    AppToolbar(navigationIcon, actionIcon, backIconOnClick, null, "")
