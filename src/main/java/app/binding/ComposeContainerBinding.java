package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of a row or sheet whose whole content is one ComposeView: layout/compose_container
 * (the multiple-days sheet) and the plan list's Compose rows, which PlanAdapter inflates and binds
 * itself (their roots are LinearLayouts).
 */
public final class ComposeContainerBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    /** The root, as the row holders read it. */
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final ComposeView composeView;

    public ComposeContainerBinding(@NonNull ViewGroup rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.root = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the ComposeView; throws when the layout has none. */
    @NonNull
    public static ComposeContainerBinding bind(@NonNull View rootView) {
        int id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ComposeContainerBinding((ViewGroup) rootView, composeView);
    }
}
