// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI platform types and
// composition locals (package platform): each is the real type or local.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.platform.LocalUriHandler

/** androidx.compose.ui.platform.UriHandler */
typealias UriHandler = androidx.compose.ui.platform.UriHandler

/** androidx.compose.ui.platform.ViewConfiguration */
typealias ViewConfig = androidx.compose.ui.platform.ViewConfiguration

object CompositionLocals {
    /** LocalUriHandler */
    @JvmField val localUriHandler: ProvidableCompositionLocal<androidx.compose.ui.platform.UriHandler> = LocalUriHandler

    /** LocalGraphicsContext */
    @JvmField val localGraphicsContext: ProvidableCompositionLocal<androidx.compose.ui.graphics.GraphicsContext> =
        LocalGraphicsContext

    /** LocalScrollCaptureInProgress */
    @JvmField val localScrollCaptureInProgress = LocalScrollCaptureInProgress
}

/** The Android widget class a role is reported as to accessibility and autofill (Compose's legacy class names). */
object Roles {
    @JvmStatic fun toClassName(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}
