// media3's AsynchronousMediaCodecCallback in the shape the minifier left it (codec.CodecCallbackHandler),
// as ActionTask kind 9 (its flush-and-restart step) reads it: the callback's lock, its shut-down flag,
// the count of flushes still pending, the error kept for the playback thread, and its internal flush.
// The library keeps these members private.
package codec

interface CodecCallbackHandler {
    val lock: Any
    val shutDown: Boolean
    var pendingFlushCount: Long
    var pendingException: IllegalStateException?

    fun flushInternal()
}
