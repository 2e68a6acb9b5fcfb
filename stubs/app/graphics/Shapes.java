// Readable name the decompiled Compose code gives to Compose UI graphics' RectangleShape (package
// app.graphics).
package app.graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    private Shapes() {
    }

    /** RectangleShape */
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
}
