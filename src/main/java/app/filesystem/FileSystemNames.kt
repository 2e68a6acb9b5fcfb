package app.filesystem

import okio.FileSystem

// Okio's file system types under the names app.fs.ForwardingFileSystem uses.
typealias Path2 = okio.Path
typealias FileMetadata2 = okio.FileMetadata
typealias FileHandle2 = okio.FileHandle
typealias FileSystem2 = FileSystem
typealias Sink2 = okio.Sink
typealias Source2 = okio.Source

/**
 * The base of a file system that hands its calls on to another (app.fs.ForwardingFileSystem):
 * the operations a forwarding file system overrides, and [exists] read through [metadataOrNull].
 */
abstract class FileSystemBase {
    abstract fun list(dir: Path2): List<Path2>

    abstract fun metadataOrNull(path: Path2): FileMetadata2?

    abstract fun openReadOnly(file: Path2): FileHandle2

    abstract fun source(file: Path2): Source2

    abstract fun sink(file: Path2): Sink2

    abstract fun delete(path: Path2)

    /** Whether anything stands at [path]. */
    fun exists(path: Path2): Boolean = metadataOrNull(path) != null
}
