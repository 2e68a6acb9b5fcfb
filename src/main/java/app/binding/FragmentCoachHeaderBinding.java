/*
 * Binds the coach header layout: a root LinearLayout and the ivBack view. FragmentCoachBinding
 * binds its header view through bind, so that binding also depends on ivBack being present.
 */
package app.binding;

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
 * View binding for layout/fragment_coach_header.xml: the root and the views its users reach by id.
 */
public final class FragmentCoachHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View ivBack;

    public FragmentCoachHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View ivBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoachHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoachHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root is inflated but not attached, so bind gets the LinearLayout.
        // parent only supplies layout params, and attaching needs it non-null.
        View root = inflater.inflate(R.layout.fragment_coach_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentCoachHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivBack is the only required view, so it is the only lookup that can fail, and the
            // message then names R.id.ivBack.
            id = R.id.ivBack;
            View ivBack = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. When called from
            // FragmentCoachBinding.bind, the view found under R.id.header must be one too, or that
            // binding fails with ClassCastException.
            return new FragmentCoachHeaderBinding((LinearLayout) rootView, ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
