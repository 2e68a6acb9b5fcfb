// Stands in for the part of media3's MediaCodecAudioRenderer that the minifier left reachable: the
// event dispatcher through which audio events reach the app's AudioRendererEventListener on the
// listener's handler.
package audio;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(Handler handler, AudioRendererEventListener listener) {
        this.eventDispatcher = new EventDispatcher(handler, listener);
    }

    /** AudioRendererEventListener.EventDispatcher: a null handler means nobody listens. */
    public static final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }
    }
}
