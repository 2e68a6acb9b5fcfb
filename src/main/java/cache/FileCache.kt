package cache

import cachekeys.CacheKey
import logging.DebugLogger
import java.io.File

/** A cache of files by key: [putFile] stores the file for a key, [getFile] finds it (null if absent). */
interface FileCache {
    fun putFile(
        key: CacheKey,
        logger: DebugLogger,
    )

    fun getFile(key: CacheKey): File?
}
