package session

/**
 * The voice logging session of the Tallaria (Senku) flow: the log of the current recording, which the
 * log-items sheet marks ("backAndDiscard", source "Voice") and has saved when it is discarded.
 */
object SenkuVoiceSession {
    @JvmStatic
    var currentLog: SenkuVoiceLog? = null
}

/** One voice log: what was said, what the user did with it (action) and where it came from (source). */
data class SenkuVoiceLog(
    var transcript: String? = null,
    var action: String? = null,
    var source: String? = null,
    val startedAt: Long = System.currentTimeMillis(),
)
