// Stands in for the minified lambdas media3's AudioRendererEventListener.EventDispatcher posts to
// the listener's handler, merged into one runnable with a kind: 8 delivers an audio sink error,
// 9 an audio codec error; the argument is the exception.
package audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class DispatchTask implements Runnable {
    private final AudioRenderer.EventDispatcher dispatcher;
    private final Object argument;
    private final int kind;

    public DispatchTask(AudioRenderer.EventDispatcher dispatcher, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = dispatcher.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 8:
                listener.onAudioSinkError((Exception) argument);
                break;
            case 9:
                listener.onAudioCodecError((Exception) argument);
                break;
            default:
                throw new IllegalArgumentException("Unknown audio event kind " + kind);
        }
    }
}
