// Classes the minifier merged under one name (cd.a_2), told apart by the number given to the
// constructor. Kind 11 is Firebase Crashlytics' MiddleOutStrategy for traces of 1024 frames, the last
// resort of the crash-trace trimming app.binding.LayoutBinding copies (its MiddleOutFallbackStrategy,
// kind 9): e keeps the two ends of a longer trace and drops its middle, handing on to the library.
// The same class stands for media3's DefaultHlsPlaylistParserFactory where LayoutBinding copies the
// filtering HLS factory: h is its createPlaylistParser().
package cd

import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy

class a_2(private val kind: Int) : Lb.a_2 {
    private val middleOut by lazy { MiddleOutStrategy(MAX_FRAMES) }

    override fun e(elements: Array<StackTraceElement>): Array<StackTraceElement> = when (kind) {
        11 -> middleOut.getTrimmedStackTrace(elements)
        else -> throw UnsupportedOperationException("cd.a_2 kind $kind trims no stack traces")
    }

    /** DefaultHlsPlaylistParserFactory().createPlaylistParser(): a parser of HLS playlists. */
    fun h(): androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<*> =
        androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory().createPlaylistParser()

    companion object {
        /** The frames a crash trace keeps (the limit LayoutBinding kind 9 checks). */
        const val MAX_FRAMES = 1024
    }
}
