// CameraX's forwarding of camera images into an ImageWriter (zero-shutter-lag reprocessing) in the
// shape the minifier left it (writer.ImageForwarder): the writer, its lock and closed state, and the
// timestamp that overrides the images' own when set.
package writer

import android.media.ImageWriter

class ImageForwarder(@JvmField val imageWriter: ImageWriter) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var overrideTimestamp = false
    @JvmField var timestamp: Long = -1L

    fun close() {
        synchronized(lock) {
            if (!closed) {
                closed = true
                imageWriter.close()
            }
        }
    }
}
