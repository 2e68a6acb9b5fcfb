// The name the minifier left for Navigation's NavDeepLinkRequest constructor (package ai), called in
// its compiled default-argument form (uri, action, mimeType, mask): the mask only says which of
// action and mimeType were left to their default, null.
package ai

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

/** NavDeepLinkRequest(uri, action, mimeType) */
@Suppress("UNUSED_PARAMETER")
fun g_2(uri: Uri?, action: String?, mimeType: String?, mask: Int): NavDeepLinkRequest =
    NavDeepLinkRequest(uri, action, mimeType)
