// Stand-in for PhotoView's PhotoViewAttacher under the minified name V7.ZoomHelper (PhotoView is not
// served here): the zoom of an ImageView kept as a matrix on top of its fitted image, applied to
// the view after each change.
package V7;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ZoomHelper {
    private final ImageView imageView;
    private final float[] values = new float[9];

    /** The zoom on top of the fitted image. */
    public final Matrix matrix = new Matrix();

    /** The largest zoom a pinch may reach. */
    public float maxScale = 3.0f;

    public ZoomHelper(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom: the matrix's scale along x and its skew. */
    public float currentScale() {
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Shows the image with the current zoom. */
    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
