package voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import app.tallaria.TallariaRecordingState
import java.io.File

/**
 * Records the user's voice for the Tallaria voice screens: AAC in an MPEG-4 file in the cache
 * folder, mono at 16 kHz (enough for speech). [start] answers the recording state the screens
 * keep in TallariaViewModel.recordingState, or null when the microphone can't be opened.
 */
object VoiceRecorder {

    /** The file of the recording under way (or last made). */
    fun outputFile(context: Context): File = File(context.cacheDir, "tallaria_voice.m4a")

    fun start(context: Context): TallariaRecordingState? {
        val file = outputFile(context)
        file.delete()
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        return try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioChannels(1)
            recorder.setAudioSamplingRate(16_000)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            TallariaRecordingState(recorder)
        } catch (e: Exception) {
            e.printStackTrace()
            recorder.release()
            null
        }
    }

    /**
     * Ends [state]'s recording and answers its file, or null when nothing usable was recorded
     * (MediaRecorder throws on stop when it got no audio).
     */
    fun stop(context: Context, state: TallariaRecordingState?): File? {
        val recorder = state?.recorder ?: return null
        val stopped = try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            recorder.release()
        }
        val file = outputFile(context)
        return if (stopped && file.length() > 0) file else null
    }

    /** The loudness of the last stretch of recording, from 0 to 1. */
    fun level(state: TallariaRecordingState?): Float {
        val recorder = state?.recorder ?: return 0f
        return try {
            (recorder.maxAmplitude / MAX_AMPLITUDE).coerceIn(0f, 1f)
        } catch (e: IllegalStateException) {
            0f
        }
    }

    private const val MAX_AMPLITUDE = 32767f
}
