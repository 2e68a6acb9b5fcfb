package databinding;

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
 * View binding for layout/success_fasting.xml: the root and the views its users reach by id.
 */
public final class SuccessFastingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View fullScreenBackground;

    public SuccessFastingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View fullScreenBackground) {
        this.rootView = rootView;
        this.fullScreenBackground = fullScreenBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessFastingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessFastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.success_fasting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static SuccessFastingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fullScreenBackground;
            View fullScreenBackground = (View) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenBackground == null) {
                break missingId;
            }

            return new SuccessFastingBinding((ConstraintLayout) rootView, fullScreenBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
