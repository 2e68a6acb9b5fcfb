// CameraX's image analysis bookkeeping in the shape the minifier left it (package app.utils): the
// holder that counts the frames handed on and passes each to its analyzer, and the error of a frame
// that could not be read.
package app.utils

import app.frames.ImageFrame

class CallbackHolder(private val analyzer: (ImageFrame) -> Unit) {
    @JvmField val lock = Any()
    @JvmField var imageCount = 0

    fun dispatch(frame: ImageFrame) = analyzer(frame)
}

class AnalysisException(message: String?, cause: Throwable?) : Exception(message, cause)
