// Compose UI's TypefaceRequest under the name the minifier left (package V1): D_2 is
// androidx.compose.ui.text.font.TypefaceRequest, its renamed fields b-e its fontWeight, fontStyle,
// fontSynthesis and resourceLoaderCacheKey (the constructor's order), and FontFamilyResolverImpl's
// renamed a(request) its resolve of a request. That resolve is private in the library; the public
// resolve with the request's family, weight, style and synthesis gives the same state (the library
// fills the cache key from the same font loader). The class is internal, so this file suppresses the
// visibility check, as FontNames.kt does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package V1

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest

internal typealias D_2 = TypefaceRequest

/** TypefaceRequest.fontWeight */
internal val TypefaceRequest.b: FontWeight get() = fontWeight

/** TypefaceRequest.fontStyle */
internal val TypefaceRequest.c: FontStyle get() = fontStyle

/** TypefaceRequest.fontSynthesis */
internal val TypefaceRequest.d: FontSynthesis get() = fontSynthesis

/** TypefaceRequest.resourceLoaderCacheKey */
internal val TypefaceRequest.e: Any? get() = resourceLoaderCacheKey

/** FontFamilyResolverImpl.resolve(typefaceRequest) */
internal fun FontFamilyResolverImpl.a(request: TypefaceRequest): State<Any> =
    resolve(request.fontFamily, request.fontWeight, request.fontStyle, request.fontSynthesis)
