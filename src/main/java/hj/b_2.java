package hj;

import android.app.Activity;

import componentmanagers.ActivityComponents;
import componentmanagers.ExtrasHolder;

/**
 * Hilt's ActivityComponentManager under the name the minifier left: componentmanagers.ActivityComponents,
 * with b() handing out the saved-state holder as the minified callers name it.
 */
public final class b_2 extends ActivityComponents {
    public b_2(Activity activity) {
        super(activity);
    }

    public k_2 b() {
        return (k_2) extrasHolder();
    }

    @Override
    protected ExtrasHolder newExtrasHolder() {
        return new k_2();
    }
}
