package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/count_calories_tutorial_toolbar.xml: the root and the views its users reach by id.
 */
public final class CountCaloriesTutorialToolbarBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View primary;

    @NonNull
    public final View secondary;

    public CountCaloriesTutorialToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull View primary,
            @NonNull View secondary) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The tutorial screen's toolbar as its fragment binds it (a Toolbar and its navigation icon):
     * the toolbar is the root and the primary view, the icon the secondary one.
     */
    public CountCaloriesTutorialToolbarBinding(@NonNull ViewGroup toolbar, @NonNull View navigationIcon) {
        this.rootView = toolbar;
        this.primary = toolbar;
        this.secondary = navigationIcon;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static CountCaloriesTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountCaloriesTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.count_calories_tutorial_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CountCaloriesTutorialToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.primary;
            View primary = (View) ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.secondary;
            View secondary = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            return new CountCaloriesTutorialToolbarBinding((LinearLayout) rootView, primary, secondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
