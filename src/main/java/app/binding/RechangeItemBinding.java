package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/rechange_item.xml: the root and the views its users reach by id.
 */
public final class RechangeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View nameText;

    @NonNull
    public final TextView portionText;

    @NonNull
    public final View foodImage;

    @NonNull
    public final View divider;

    private RechangeItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View nameText,
            @NonNull TextView portionText,
            @NonNull View foodImage,
            @NonNull View divider) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.portionText = portionText;
        this.foodImage = foodImage;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rechange_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static RechangeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.portionText;
            TextView portionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (portionText == null) {
                break missingId;
            }

            id = R.id.foodImage;
            View foodImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new RechangeItemBinding((ConstraintLayout) rootView, nameText, portionText, foodImage, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
