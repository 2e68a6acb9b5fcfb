// CameraX's TargetUtils under the name the minifier left (H.g_2): v is getHumanReadableName(targets),
// the names of the use-case targets in a bit mask ("PREVIEW|VIDEO_CAPTURE" ...).
package H;

import androidx.camera.core.processing.TargetUtils;

public final class g_2 {
    private g_2() {
    }

    /** TargetUtils.getHumanReadableName(targets) */
    public static String v(int targets) {
        return TargetUtils.getHumanReadableName(targets);
    }
}
