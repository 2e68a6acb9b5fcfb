// media3's data-source and loader types under the names the minified code left (upstream.*): each
// alias is the real media3 type.
package upstream

typealias CleartextNotPermittedException = androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException

typealias DataSourceException = androidx.media3.datasource.DataSourceException

typealias FallbackOptions = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions

typealias InvalidResponseCodeException = androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException

typealias UnexpectedLoaderException = androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
