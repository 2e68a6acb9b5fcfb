// Glide's HttpGlideUrlLoader under the name the minifier left (loaders.CachingLoader): loads
// GlideUrls over HTTP, keeping parsed urls in a ModelCache.
package loaders

typealias CachingLoader = com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
