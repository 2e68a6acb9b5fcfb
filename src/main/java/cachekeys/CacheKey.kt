package cachekeys

/**
 * Key of a file in a file cache ([cache.FileCache]): two keys naming the same file are equal.
 * [name] is the file's name inside the cache folder.
 */
data class CacheKey(
    val name: String,
)
