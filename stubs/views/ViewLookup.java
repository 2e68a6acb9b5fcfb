// Stands in for AndroidX ViewBinding's ViewBindings under the readable name the decompiled view
// code calls it by (views.ViewLookup); hands on to androidx.viewbinding.ViewBindings.
package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** The descendant of [rootView] with [id], or null (ViewBindings.findChildViewById). */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The descendant of [rootView] with [id], or null: ViewBindings.findChildViewById under the name the policy menu calls. */
    public static View findViewByIdInChildren(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
