// Stand-in for CameraX's ImageCapture.OnImageSavedCallback as the minifier left it (D.S_2): b is
// onImageSaved and e onError; CameraX calls the library names, which hand on to them.
package D;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

public interface S_2 extends ImageCapture.OnImageSavedCallback {
    void b(ImageCapture.OutputFileResults output);

    void e(ImageCaptureException error);

    @Override
    default void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        b(outputFileResults);
    }

    @Override
    default void onError(ImageCaptureException exception) {
        e(exception);
    }
}
