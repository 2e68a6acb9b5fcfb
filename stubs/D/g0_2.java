// Stand-in for CameraX's Preview.SurfaceProvider as the minifier left it (D.g0_2): g is
// onSurfaceRequested; CameraX calls the library name, which hands on to it.
package D;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public interface g0_2 extends Preview.SurfaceProvider {
    void g(SurfaceRequest request);

    @Override
    default void onSurfaceRequested(SurfaceRequest request) {
        g(request);
    }
}
