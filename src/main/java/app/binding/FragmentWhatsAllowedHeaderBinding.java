/*
 * Holds the root of the header layout and its one checked child, listDays. With no inflate method,
 * it is built only by bind from a view already in a tree, as FragmentWhatsAllowedBinding.bind does
 * with its viewHeader include.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_whats_allowed_header.xml (included as viewHeader in
 * fragment_whats_allowed): the root and its back control.
 */
public final class FragmentWhatsAllowedHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView listDays;

    public FragmentWhatsAllowedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listDays) {
        this.rootView = rootView;
        this.listDays = listDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every view by id; a missing one throws.
     */
    @NonNull
    public static FragmentWhatsAllowedHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.listDays;
        // With a single lookup, the labeled block of the other binders is not needed; the throw
        // sits directly in the null check.
        ImageView listDays = ViewBindings.findChildViewById(rootView, id);
        if (listDays == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The header's root, the view found under viewHeader, must be a ConstraintLayout, or this
        // cast throws.
        return new FragmentWhatsAllowedHeaderBinding((ConstraintLayout) rootView, listDays);
    }
}
