/*
 * Passes file operations through to a delegate file system, changing three of them. Directory
 * listings come back sorted, metadata with a symlink target is rebuilt field by field, and sink
 * first creates any missing parent directories, outermost first. Every other operation is
 * forwarded unchanged.
 */
package app.fs

import app.collections.ArrayDequeBuilder
import app.collections.ListUtils2
import app.filesystem.FileHandle2
import app.filesystem.FileMetadata2
import app.filesystem.FileSystem2
import app.filesystem.FileSystemBase
import app.filesystem.Path2
import app.filesystem.Sink2
import app.filesystem.Source2
import java.io.IOException

/**
 * A wrapper which passes calls through to [delegate], sorting directory listings and creating
 * missing parent directories before opening a sink.
 */
class ForwardingFileSystem(
    val delegate: FileSystem2,
) : FileSystemBase() {

    @Throws(IOException::class)
    override fun list(dir: Path2): List<Path2> {
        // Copying into a new mutable list means the sort never touches the delegate's list.
        val list = delegate.list(dir).toMutableList()
        ListUtils2.sortInPlace(list)
        return list
    }

    @Throws(IOException::class)
    override fun metadataOrNull(path: Path2): FileMetadata2? {
        val result = delegate.metadataOrNull(path) ?: return null
        // Without a symlink target the delegate's object itself is returned; with one, a new
        // FileMetadata2 holding the same values is built.
        val symlinkTarget = result.symlinkTarget ?: return result
        return FileMetadata2(
            result.isRegularFile,
            result.isDirectory,
            symlinkTarget,
            result.size,
            result.createdAtMillis,
            result.lastModifiedAtMillis,
            result.lastAccessedAtMillis,
            result.extras,
        )
    }

    @Throws(IOException::class)
    fun atomicMove(
        source: Path2,
        target: Path2,
    ) = delegate.atomicMove(source, target)

    @Throws(IOException::class)
    override fun openReadOnly(file: Path2): FileHandle2 = delegate.openReadOnly(file)

    @Throws(IOException::class)
    override fun source(file: Path2): Source2 = delegate.source(file)

    @Throws(IOException::class)
    override fun sink(file: Path2): Sink2 {
        val parentDir = file.parent

        if (parentDir != null) {
            // Missing ancestors, outermost first
            val dir = ArrayDequeBuilder<Path2>()
            // For /a/b/c/d.txt with only /a existing, the deque ends as [/a/b, /a/b/c], so each
            // mkdir creates one level under a parent that already exists.
            var ancestor: Path2? = parentDir
            while (ancestor != null && !exists(ancestor)) {
                dir.addFirst(ancestor)
                ancestor = ancestor.parent
            }

            // This loop's file shadows the parameter. Directories are made through java.io.File,
            // and a failed mkdir is accepted if the delegate then reports a directory at that
            // path.
            for (file in dir) {
                if (!file.toFile().mkdir()) {
                    val metadata = delegate.metadataOrNull(file)
                    if (metadata == null || !metadata.isDirectory) {
                        throw IOException("failed to create directory: $file")
                    }
                }
            }
        }
        return delegate.sink(file)
    }

    @Throws(IOException::class)
    override fun delete(path: Path2) = delegate.delete(path)

    override fun toString() = "${this::class.simpleName}($delegate)"

}
