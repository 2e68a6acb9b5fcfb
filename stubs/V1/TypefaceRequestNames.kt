// Compose UI's TypefaceRequest under the name the minifier left (package V1): D_2 is
// androidx.compose.ui.text.font.TypefaceRequest (its renamed fields b-e, in the constructor's order,
// are fontWeight, fontStyle, fontSynthesis and resourceLoaderCacheKey), and resolveRequest is
// FontFamilyResolverImpl's renamed a(request), its resolve of a request. That resolve is private in the library; the public
// resolve with the request's family, weight, style and synthesis gives the same state (the library
// fills the cache key from the same font loader). The class is internal, so this file suppresses the
// visibility check, as FontNames.kt does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package V1

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

internal typealias D_2 = TypefaceRequest

/** FontFamilyResolverImpl.resolve(typefaceRequest) */
internal fun FontFamilyResolverImpl.resolveRequest(request: TypefaceRequest): State<Any> =
    resolve(request.fontFamily, request.fontWeight, request.fontStyle, request.fontSynthesis)
