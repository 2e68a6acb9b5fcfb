// media3's LoadErrorHandlingPolicy.LoadErrorInfo under the name the minified code left
// (loaderror.LoadErrorInfo): the failed load, its exception and how many errors it has had.
package loaderror

typealias LoadErrorInfo = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
