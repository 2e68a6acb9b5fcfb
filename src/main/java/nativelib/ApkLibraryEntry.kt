package nativelib

import java.io.Closeable
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * A native library found inside an APK: the opened APK and the library's entry in it. The entry
 * keeps the APK open; [close] closes it.
 */
class ApkLibraryEntry : Closeable {
    var zipFile: ZipFile? = null
    var zipEntry: ZipEntry? = null

    override fun close() {
        zipFile?.close()
    }
}
