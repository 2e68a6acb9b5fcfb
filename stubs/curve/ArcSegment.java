// Stand-in for one segment of Compose's ArcSpline (androidx.compose.animation.core.ArcSpline.Arc,
// internal to animation-core): between two time points it moves from (x1, y1) to (x2, y2) along a
// quarter ellipse, or along a straight line when the mode is linear or one side has no extent.
// Modes: 1 starts vertical, 2 starts horizontal, 3 linear, 4 arcs above, 5 arcs below.
package curve;

public final class ArcSegment {
    private static final float EPSILON = 0.001f;

    public final float time1;
    public final float time2;
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final boolean isVertical;
    public final boolean isLinear;
    private final float oneOverDeltaTime;
    private final float ellipseA;
    private final float ellipseB;
    private final float ellipseCenterX;
    private final float ellipseCenterY;

    public ArcSegment(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
        this.time1 = time1;
        this.time2 = time2;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        float dx = x2 - x1;
        float dy = y2 - y1;
        switch (mode) {
            case 1:
                isVertical = true;
                break;
            case 4:
                isVertical = dy < 0;
                break;
            case 5:
                isVertical = dy > 0;
                break;
            default:
                isVertical = false;
        }
        oneOverDeltaTime = 1f / (time2 - time1);
        isLinear = mode == 3 || Math.abs(dx) < EPSILON || Math.abs(dy) < EPSILON;
        if (isLinear) {
            ellipseA = Float.NaN;
            ellipseB = Float.NaN;
            ellipseCenterX = dx * oneOverDeltaTime;
            ellipseCenterY = dy * oneOverDeltaTime;
        } else {
            ellipseA = dx * (isVertical ? -1 : 1);
            ellipseB = dy * (isVertical ? 1 : -1);
            ellipseCenterX = isVertical ? x2 : x1;
            ellipseCenterY = isVertical ? y1 : y2;
        }
    }

    /** The angle along the quarter ellipse at the time (0 at time1, pi/2 at time2). */
    private double angle(float time) {
        float progress = (time - time1) * oneOverDeltaTime;
        return Math.PI / 2 * (isVertical ? 1 - progress : progress);
    }

    public float getX(float time) {
        if (isLinear) {
            return x1 + (time - time1) * ellipseCenterX;
        }
        return ellipseCenterX + ellipseA * (float) Math.sin(angle(time));
    }

    public float getY(float time) {
        if (isLinear) {
            return y1 + (time - time1) * ellipseCenterY;
        }
        return ellipseCenterY + ellipseB * (float) Math.cos(angle(time));
    }
}
