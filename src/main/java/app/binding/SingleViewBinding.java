package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plan list's one-child rows: the row's root and the single view the row reaches
 * by id (the search row's icon, kind 7; the meal plan builder banners' pager, kind 5). The root and
 * the child are also exposed as primary and secondary, the names the banners row reads them by.
 */
public final class SingleViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View rootLayout;

    @NonNull
    public final View childView;

    @NonNull
    public final View primary;

    @NonNull
    public final View secondary;

    /** Which row this binding was made for (7 search row, 5 meal plan builder banners). */
    public final int kind;

    public SingleViewBinding(@NonNull View rootLayout, @NonNull View childView, int kind) {
        this.root = rootLayout;
        this.rootLayout = rootLayout;
        this.childView = childView;
        this.primary = rootLayout;
        this.secondary = childView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
