// Stand-in for Hilt's DefaultViewModelFactories under the name the minifier left (gj.c_2).
package gj;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class c_2 {
    private c_2() {
    }

    /**
     * DefaultViewModelFactories.getActivityFactory; an activity of the app's own component (a
     * ScreenOwner, whose component is the app's ActivityComponent) gets the app's factory over it,
     * as its other Hilt activity bases do (ViewModelFactories.createForActivity).
     */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        if (activity instanceof support.ScreenOwner) {
            return app.viewmodel.ViewModelFactories.createForActivity((support.ScreenOwner) activity, delegate);
        }
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** DefaultViewModelFactories.getFragmentFactory */
    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
