// Compose runtime's stack-trace types under the names the minifier left (package g1), for the copy of
// CompositionErrorContextImpl's attachComposeStackTrace lambda in app.actions2.ActionLambda: d_2 is
// CompositionErrorContextImpl (d its composer, private in the runtime: read by reflection), i_2
// ObjectLocation, a_2 ComposeStackTrace.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package g1

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation

/** androidx.compose.runtime.tooling.CompositionErrorContextImpl */
typealias d_2 = CompositionErrorContextImpl

/** androidx.compose.runtime.tooling.ObjectLocation */
typealias i_2 = ObjectLocation

/** androidx.compose.runtime.tooling.ComposeStackTrace */
typealias a_2 = ComposeStackTrace

/** CompositionErrorContextImpl.composer */
val CompositionErrorContextImpl.d: ComposerImpl
    get() = CompositionErrorContextImpl::class.java.getDeclaredField("composer").apply { isAccessible = true }.get(this) as ComposerImpl
