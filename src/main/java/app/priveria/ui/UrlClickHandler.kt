/*
 * Opens the link under a tapped text offset: it looks up URL string annotations at that offset and
 * hands the first one's item to the UriHandler.
 */
package app.priveria.ui

class UrlClickHandler(
    val annotatedString: androidx.compose.ui.text.AnnotatedString,
    val uriHandler: androidx.compose.ui.platform.UriHandler,
    val kind: Int,
) : ck.k_2 {
    override fun invoke(it: Any?): Any? {
        val offset = it as Int
        when (kind) {
            0 -> {
                // Both branches query the same range; with no URL annotation at the offset the tap
                // does nothing, and with several only the first is opened.
                val link = annotatedString.getStringAnnotations(
                        "URL",
                        offset,
                        offset
                    ).firstOrNull()
                if (link != null) {
                    uriHandler.openUri(link.item as String)
                }
                return Unit
            }
            else -> {
                val link = annotatedString.getStringAnnotations(
                        "URL",
                        offset,
                        offset
                    ).firstOrNull()
                if (link != null) {
                    uriHandler.openUri(link.item as String)
                }
                return Unit
            }
        }
    }
}
