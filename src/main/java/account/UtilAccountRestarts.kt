package account

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import util.AppUtils

/** The restart block of [AppUtils.welcomeLinkText]. [kind] tells apart the blocks the compiled code merged. */
class WelcomeLinkRestart(
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.welcomeLinkText(composer, T0.t_2.K(changed or 1))
    }
}

/**
 * The click handler of a text with links ([AppUtils.welcomeLinkText], [AppUtils.storeHelpLinkText]):
 * a tap at a character offset opens the URL annotated there, and a tap outside any link does nothing.
 */
class LinkClickHandler(
    private val text: AnnotatedString,
    private val uriHandler: UriHandler,
    private val kind: Int
) : (Int) -> Unit {
    @OptIn(ExperimentalTextApi::class)
    override fun invoke(offset: Int) {
        text.getUrlAnnotations(offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item.url) }
    }
}
