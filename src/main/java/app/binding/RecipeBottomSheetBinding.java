/*
 * Wraps the recipe bottom sheet, whose one referenced child is a ComposeView for callers to fill
 * with composable content. inflate builds the root detached and attaches it on request. bind
 * checks the single id before constructing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/recipe_bottom_sheet.xml: the root and the views its users reach by id.
 */
public final class RecipeBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ComposeView composeView;

    public RecipeBottomSheetBinding(
            @NonNull ViewGroup rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView is called on parent, so attachToParent true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static RecipeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recipe_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static RecipeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The field is typed ViewGroup, but the root is cast to ConstraintLayout here. A root
            // of any other ViewGroup type therefore fails with ClassCastException after the lookup
            // has succeeded.
            return new RecipeBottomSheetBinding((ConstraintLayout) rootView, composeView);
        }
        // Reached only when composeView is missing; id still equals R.id.composeView, so the
        // message ends with :id/composeView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
