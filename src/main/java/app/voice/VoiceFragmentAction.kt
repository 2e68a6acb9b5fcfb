package app.voice

import voice.SenkuVoiceFragment

/** The voice sheet's button actions (ComposeContentLambda2 kind 14): kind 8 ends the recording. */
class VoiceFragmentAction(private val fragment: SenkuVoiceFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 8) throw IllegalArgumentException("VoiceFragmentAction kind $kind")
        fragment.finishRecording()
    }
}
