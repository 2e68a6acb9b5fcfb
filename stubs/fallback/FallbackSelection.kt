// media3's LoadErrorHandlingPolicy.FallbackSelection under the name the minified code left
// (fallback.FallbackSelection): the fallback type chosen and how long to exclude the failed option.
package fallback

typealias FallbackSelection = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
