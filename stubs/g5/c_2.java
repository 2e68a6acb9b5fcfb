// Stand-in for the two function objects of androidx.navigation's Navigation.findViewNavController that
// the minifier left under g5.c_2: k steps from a view to its parent view (null at the root), l_2 reads
// the NavController a view holds in its nav_controller_view_tag (Navigation.setViewNavController).
package g5;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    /** view -> its parent, when the parent is a view; null otherwise. */
    public static final Function1<View, View> k = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    /** view -> the NavController set on it, or null. */
    public static final Function1<View, NavController> l_2 = view -> {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            Object held = ((WeakReference<?>) tag).get();
            return held instanceof NavController ? (NavController) held : null;
        }
        return tag instanceof NavController ? (NavController) tag : null;
    };
}
