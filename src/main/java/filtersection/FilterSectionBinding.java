package filtersection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/filter_section.xml: the root and the views its users reach by id.
 */
public final class FilterSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View decimalPicker;

    /** The root of the binding in both forms (rootView in the named form). */
    @NonNull
    public final View root;

    public FilterSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View decimalPicker) {
        this.rootView = rootView;
        this.decimalPicker = decimalPicker;
        this.root = rootView;
    }

    /**
     * The loading section of the recipes tab's header, which RecipesAdapter builds by hand from its
     * root (a LinearLayoutCompat of placeholder cards); [tag] is the value the compiled call passes.
     * The decimal picker is null in this form.
     */
    public FilterSectionBinding(@NonNull View root, int tag) {
        this.rootView = root instanceof ConstraintLayout ? (ConstraintLayout) root : null;
        this.decimalPicker = null;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FilterSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.decimalPicker;
            View decimalPicker = (View) ViewBindings.findChildViewById(rootView, id);
            if (decimalPicker == null) {
                break missingId;
            }

            return new FilterSectionBinding((ConstraintLayout) rootView, decimalPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
