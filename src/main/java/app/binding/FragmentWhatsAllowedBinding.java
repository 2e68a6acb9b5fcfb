/*
 * Holds the fragment_whats_allowed root, a holder for its included header and a back button.
 * inflate builds the tree; bind checks viewHeader first, binds it through
 * FragmentWhatsAllowedHeaderBinding, then checks btnChartBack. A missing id at either level throws
 * a NullPointerException naming it, so a finished holder has both parts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_whats_allowed.xml (WhatsAllowedFragment): the root, the
 * included header and the back button.
 */
public final class FragmentWhatsAllowedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentWhatsAllowedHeaderBinding viewHeader;

    @NonNull
    public final Button btnChartBack;

    public FragmentWhatsAllowedBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentWhatsAllowedHeaderBinding viewHeader, @NonNull Button btnChartBack) {
        this.rootView = rootView;
        this.viewHeader = viewHeader;
        this.btnChartBack = btnChartBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhatsAllowedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsAllowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; a true attachToParent needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_whats_allowed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentWhatsAllowedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewHeader;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            // Binding the header here means a missing listDays inside it throws from the header's
            // own bind, naming listDays, before btnChartBack is looked up.
            FragmentWhatsAllowedHeaderBinding viewHeaderBinding = FragmentWhatsAllowedHeaderBinding.bind(viewHeader);
            id = R.id.btnChartBack;
            // findChildViewById is generic, so its result is cast to Button on assignment; a view
            // of another type under this id throws ClassCastException here rather than reaching
            // the null check.
            Button btnChartBack = ViewBindings.findChildViewById(rootView, id);
            if (btnChartBack == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentWhatsAllowedBinding((ConstraintLayout) rootView, viewHeaderBinding, btnChartBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
