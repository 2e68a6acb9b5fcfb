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
 * View binding for layout/plan_member.xml: the root and the views its users reach by id.
 */
public final class PlanMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The empty space under the last saved suggestion; its height is set per bind. */
    @NonNull
    public final View spaceView;

    public PlanMemberBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.spaceView = rootView.findViewById(R.id.spaceView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PlanMemberBinding bind(@NonNull View rootView) {
        return new PlanMemberBinding((ConstraintLayout) rootView);
    }
}
