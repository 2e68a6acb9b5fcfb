package C7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import toolbar.ActionIcon
import toolbar.NavigationIcon
import topbar.AppTopBar

/**
 * Screen helpers the minifier merged into one class (C7.m_2). [a] is the app's top bar
 * ([AppTopBar]), in the compiled form the decompiled composables call it in and as a composable.
 */
object m_2 {
    /**
     * The text the profile header shows for a user's name or description. Nothing tells of a
     * transform, so the text is shown as it is (a reading).
     */
    @JvmStatic
    fun P(text: String): String = text

    /**
     * AppTopBar(navigationIcon, actionIcon, onNavigationClick, onActionClick, title, titleSize,
     * horizontalPadding, fontRes, titleColor) in its compiled form; 0 sizes, font and colour take the
     * bar's defaults.
     */
    @JvmStatic
    fun a(
        navigationIcon: NavigationIcon,
        actionIcon: ActionIcon,
        onNavigationClick: Function0<*>,
        onActionClick: Function0<*>?,
        title: String?,
        titleSize: Float,
        horizontalPadding: Float,
        fontRes: Int,
        titleColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            AppTopBar(
                navigationIcon, actionIcon, { onNavigationClick.invoke() },
                onActionClick?.let { action -> { action.invoke(); Unit } },
                title ?: "", titleSize, horizontalPadding, fontRes, titleColor
            )
        }
        runComposable(composer, changed and 1, content)
    }

    /** The top bar with only its buttons and the back action: no title, no action. */
    @JvmStatic
    @Composable
    fun a(navigationIcon: NavigationIcon, actionIcon: ActionIcon, onNavigationClick: () -> Unit) {
        AppTopBar(navigationIcon, actionIcon, onNavigationClick, null, "", 0f, 0f, 0, 0L)
    }
}
