// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper (hj.o_2). The real class is final
// with package-private constructors, so this wrapper takes the one Hilt's
// FragmentComponentManager.createContextWrapper builds as its base: system services (the cloned
// LayoutInflater) and Hilt's look-up of the fragment through the base context are Hilt's own.
package hj;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class o_2 extends ContextWrapper {
    public o_2(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public o_2(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
