// Stand-in for Hilt's FragmentComponentManager under the name the minifier left (hj.j_2);
// b(context) is its static findActivity.
package hj;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class j_2 extends FragmentComponentManager {
    public j_2(Fragment fragment) {
        super(fragment);
    }

    /** The Activity behind a fragment's context (FragmentComponentManager.findActivity). */
    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
