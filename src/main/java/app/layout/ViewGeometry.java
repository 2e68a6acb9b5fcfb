/*
 * Describes a view's bounds, width, height, label and point set through five getters.
 */
package app.layout;

import android.graphics.Point;
import android.graphics.Rect;

public interface ViewGeometry {

    Rect getBounds();

    int getWidth();

    String getLabel();

    int getHeight();

    Point[] getPoints();
}
