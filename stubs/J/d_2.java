// Stand-in for the minifier's merged CameraX result listener J.d_2: kind 0 is the listener a
// SurfaceProvider hands to SurfaceRequest.provideSurface, releasing the surface and its
// SurfaceTexture once CameraX is done with them (whatever the result code).
package J;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class d_2 implements Consumer<SurfaceRequest.Result> {
    private final Object first;
    private final Object second;
    private final int kind;

    public d_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        if (kind == 0) {
            ((Surface) first).release();
            ((SurfaceTexture) second).release();
        }
    }
}
