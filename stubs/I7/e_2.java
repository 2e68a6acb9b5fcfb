// Facebook SDK's MetadataViewObserver (automatic advanced matching) as the minified code uses it (I7.e_2):
// an activity's observer kept in g by the activity's hash, tracking while f is set, d the activity. The
// code that registers it (jb.registerLayoutListener) attaches it as a global layout listener, as the
// SDK release the app was built with did; the SDK on the class path listens to focus changes and keeps
// its constructor and map private, so each layout pass here hands the focused view to the library's
// observer (built through its private constructor).
package I7;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.appevents.aam.MetadataViewObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import com.facebook.appevents.internal.AppEventUtility;

public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The observers, by the hash of their activity. */
    public static final HashMap<Integer, e_2> g = new HashMap<>();

    /** Whether the observer is attached. */
    public final AtomicBoolean f = new AtomicBoolean(false);

    /** The observed activity. */
    public final WeakReference<Activity> d;

    private final MetadataViewObserver observer;

    public e_2(Activity activity) {
        d = new WeakReference<>(activity);
        observer = create(activity);
    }

    private static MetadataViewObserver create(Activity activity) {
        try {
            java.lang.reflect.Constructor<MetadataViewObserver> constructor =
                    MetadataViewObserver.class.getDeclaredConstructor(Activity.class);
            constructor.setAccessible(true);
            return constructor.newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Processes the view that has the focus now (the library reads the text fields' metadata). */
    public void a() {
        View root = AppEventUtility.getRootView(d.get());
        if (root == null) {
            return;
        }
        View focused = root.findFocus();
        if (focused != null) {
            observer.onGlobalFocusChanged(null, focused);
        }
    }

    @Override
    public void onGlobalLayout() {
        a();
    }
}
