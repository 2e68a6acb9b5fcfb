// Stands in for media3's VideoFrameReleaseHelper.DisplayHelper (private in media3) as the minifier
// left it: register reports the default display to the listener; release (unregister) stops that.
package display;

import video.DisplayChangeListener;

public interface DisplayWatcher {
    void register(DisplayChangeListener listener);

    void release();
}
