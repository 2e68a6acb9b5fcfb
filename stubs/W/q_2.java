// Plain stand-in for CameraX view's TextureViewImplementation surface-texture listener as the minifier
// left it (W.q_2; package-private in camera-view, like the implementation's fields): d is the
// implementation it belongs to, whose j is the SurfaceTexture detached from the view (null when none).
// app.binding.LayoutBinding's surface-release callback clears j once the released texture is destroyed.
package W;

import android.graphics.SurfaceTexture;

public class q_2 {
    public final Implementation d;

    public q_2(Implementation d) {
        this.d = d;
    }

    /** The preview's texture-view implementation, as far as the callback reads it. */
    public static class Implementation {
        public SurfaceTexture j;
    }
}
