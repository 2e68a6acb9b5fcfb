// Facebook SDK's AppEventUtility under the name the minifier left (E7.e_2): b is getRootView(activity).
package E7;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;

public final class e_2 {
    private e_2() {
    }

    /** AppEventUtility.getRootView(activity): the activity's decor root view, null without a window. */
    public static View b(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }
}
