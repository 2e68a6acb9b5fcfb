package app.tallaria

import android.media.MediaRecorder
import java.io.File

/**
 * A voice recording of the Tallaria flow: the recorder while it runs (null once stopped) and when it
 * started. The log-items sheet asks before leaving while a recording runs.
 */
class TallariaRecordingState(
    val recorder: MediaRecorder?,
    val startedAt: Long = System.currentTimeMillis(),
) {
    fun isRecording(): Boolean = recorder != null

    /**
     * Ends this recording's state when the log sheet switches tabs: the recorder is released (as
     * TallariaViewModel.discardInput releases it); the recording's file stays.
     */
    fun cleanRecusingState() {
        try {
            recorder?.release()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Drops this recording: the recorder is released (a running one is not stopped first, so nothing
     * is finished) and the recording's file in [cacheDir] (VoiceRecorder's output) is deleted.
     */
    fun cleanUp(cacheDir: File) {
        try {
            recorder?.release()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        File(cacheDir, "tallaria_voice.m4a").delete()
    }
}
