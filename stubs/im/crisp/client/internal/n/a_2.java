// Plain stand-in for a touch handler of the Crisp chat SDK (im.crisp:crisp-sdk is not served), under
// the name the minifier left on it: app.categories.TouchListener kind 7 hands it a view's touch events
// through the compiled static form b(handler, view, event). Which gesture the SDK reads can't be
// told from that call; this handler consumes no event, so the view handles its touches itself.
package im.crisp.client.internal.n;

import android.view.MotionEvent;
import android.view.View;

public class a_2 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public static boolean b(a_2 handler, View v, MotionEvent event) {
        return handler.onTouch(v, event);
    }
}
