// Glide's ModelCache of GlideUrls under the name the minifier left (cache.LoaderCache): the cache
// HttpGlideUrlLoader keeps its parsed urls in.
package cache

typealias LoaderCache = com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>
