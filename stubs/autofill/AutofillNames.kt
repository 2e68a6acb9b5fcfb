// Readable names the decompiled code of util/AppUtils.kt gives to Compose UI's autofill types (package
// autofill): each is the real type or value.
package autofill

import androidx.compose.ui.autofill.ContentType as RealContentType

/** androidx.compose.ui.autofill.ContentType */
typealias ContentType = RealContentType

/** androidx.compose.ui.autofill.ContentDataType */
typealias ContentDataType = androidx.compose.ui.autofill.ContentDataType

/** The ContentType values the code names. */
object ContentTypes {
    /** ContentType.Password */
    @JvmField val password: RealContentType = RealContentType.Password
}
