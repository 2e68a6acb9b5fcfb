package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The plan header slot at the top of the recipes tab (shown when the tab is opened from the plan);
 * container is the view the header content goes in.
 */
public final class RecipesPlanHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View container;

    public RecipesPlanHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.container = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
