/*
 * Binds the item_brand layout to a typed holder of its root and one text view. inflate builds the
 * view tree from the layout resource and passes the root to bind. bind finds the text view by id
 * and either returns the holder or throws a NullPointerException naming the missing id.
 */
package app.binding;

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
 * View binding for layout/item_brand.xml: the root and the views its users reach by id.
 */
public final class ItemBrandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The brand suggestions' header text (BrandAdapter's first row). */
    @NonNull
    public final android.widget.TextView brandName;

    public ItemBrandBinding(
            @NonNull ConstraintLayout rootView, @NonNull android.widget.TextView brandName) {
        this.rootView = rootView;
        this.brandName = brandName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent only supplies
        // layout parameters. Attaching is done separately below, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.item_brand, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ItemBrandBinding bind(@NonNull View rootView) {
        int id = R.id.brandName;
        android.widget.TextView brandName = ViewBindings.findChildViewById(rootView, id);
        if (brandName == null) {
            // getResourceName gives the id's full resource name in the package:type/entry form, so
            // the message shows which view the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemBrandBinding((ConstraintLayout) rootView, brandName);
    }
}
