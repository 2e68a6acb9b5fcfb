// Stands in for media3's VideoFrameReleaseHelper.DisplayHelper.Listener (private in media3) as the
// minifier left it: told the default display, so frame release can follow its refresh rate.
package video;

import android.view.Display;

public interface DisplayChangeListener {
    void onDefaultDisplayChanged(Display defaultDisplay);
}
