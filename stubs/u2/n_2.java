// ConstraintLayout's ConstraintSet under the name the minifier left (u2.n_2), with the members the
// team chat's image bubble calls: f connect(startId, startSide, endId, endSide), d clone(layout),
// n setHorizontalBias (bias first, as the minified member takes it) and a applyTo(layout). Hands on
// to ConstraintSet.
package u2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class n_2 extends ConstraintSet {

    /** connect(startId, startSide, endId, endSide) */
    public void f(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    /** clone(layout): takes the constraints of layout's children */
    public void d(ConstraintLayout layout) {
        clone(layout);
    }

    /** setHorizontalBias(viewId, bias) */
    public void n(float bias, int viewId) {
        setHorizontalBias(viewId, bias);
    }

    /** applyTo(layout) */
    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
