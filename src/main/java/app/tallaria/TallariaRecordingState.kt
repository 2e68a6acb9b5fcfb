package app.tallaria

import android.media.MediaRecorder

/**
 * A voice recording of the Tallaria flow: the recorder while it runs (null once stopped) and when it
 * started. The log-items sheet asks before leaving while a recording runs.
 */
class TallariaRecordingState(
    val recorder: MediaRecorder?,
    val startedAt: Long = System.currentTimeMillis(),
) {
    fun isRecording(): Boolean = recorder != null
}
